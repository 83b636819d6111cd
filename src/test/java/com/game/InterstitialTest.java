/*
 * Checks AdsManager.showInterstitial place by place, reading the label of the full-screen dialog
 * on screen. AD_10 at 1 blocks every place, each place's AD_ switch is its chance in hundred, and
 * place 1 chooses between an interstitial and the full video by AD_0.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.game.app.AdsManager;

import org.junit.Before;
import org.junit.Test;

/** Interstitials by place: com.game.app.AdsManager.showInterstitial, gated by AdInterface's switches. */
public class InterstitialTest extends GameTestBase {
    @Before
    public void start() {
        startGame();
        // With AD_11 at 0, an interstitial right after another is not skipped.
        switches("AD_11", "0");
    }

    @Test
    public void theTimedPlaceShowsAnInterstitial() {
        AdsManager.showInterstitial("3-2");
        assertEquals(INTERSTITIAL, fullScreenAd());
        closeFullScreenAd();
        assertNull(fullScreenAd());
    }

    @Test
    public void ad10OfOneBlocksEveryPlace() {
        // Every place switch is at 100, so AD_10 alone can keep the screen empty.
        switches("AD_10", "1", "AD_11", "0", "AD_0", "100", "AD_1", "100", "AD_2", "100", "AD_3", "100",
                "AD_4", "100", "AD_5", "100", "AD_7", "100", "AD_8", "100");
        for (String place : new String[] {"1", "2-1", "2-2", "2-3", "2-4", "3-1", "3-2", "3-3", "3-4"}) {
            AdsManager.showInterstitial(place);
            // The place is the assertion message, so a failure names the place that showed an ad.
            assertNull(place, fullScreenAd());
        }
    }

    @Test
    public void aPlaceSwitchIsItsChanceInHundred() {
        switches("AD_1", "0", "AD_11", "0");
        AdsManager.showInterstitial("2-1");
        assertNull(fullScreenAd());

        switches("AD_1", "100", "AD_11", "0");
        AdsManager.showInterstitial("2-1");
        // Place 2-1 has its own slot, apart from the timed place's INTERSTITIAL.
        assertEquals("INTERSTITIAL 1000004084", fullScreenAd());
        closeFullScreenAd();
    }

    @Test
    public void placeOneChoosesTheInterstitialOrTheFullVideoAndNothingCoversAVideo() {
        switches("AD_0", "0", "AD_11", "0");
        AdsManager.showInterstitial("1");
        assertEquals("INTERSTITIAL 1000004082", fullScreenAd());
        closeFullScreenAd();

        switches("AD_0", "100", "AD_11", "0");
        AdsManager.showInterstitial("1");
        assertEquals(FULL_VIDEO, fullScreenAd());
        // A request from the timed place while the full video is open leaves the video on screen.
        AdsManager.showInterstitial("3-2");
        assertEquals(FULL_VIDEO, fullScreenAd());
        closeFullScreenAd();
        assertNull(fullScreenAd());
    }

    @Test
    public void aSecondInterstitialInsideTheCooldownIsSkipped() {
        AdsManager.showInterstitial("3-2");
        closeFullScreenAd();
        // Only AD_11 changes between the two requests, so the 30 is what skips the second.
        switches("AD_11", "30");
        AdsManager.showInterstitial("3-2");
        assertNull(fullScreenAd());
    }
}
