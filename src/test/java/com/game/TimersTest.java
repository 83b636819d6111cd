/*
 * Checks the repeating timers that start with each GameActivity by moving the main looper's clock
 * to around each due time. Each check reads one second before and one second after, so a timer
 * that fires early or late by more than that fails.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;

import java.util.Arrays;

/** The game's timers: the AD_6 interstitial, the Game_3 "autoShwo" message, the resume interstitial. */
public class TimersTest extends GameTestBase {
    @Test
    public void theTimedInterstitialRecursEveryAd6Seconds() {
        // The switches are set before launch, so the new activity reads the 40 s period and a
        // cooldown of 0.
        switches("AD_6", "40", "AD_11", "0");
        long started = SystemClock.uptimeMillis();
        launch(null);
        for (int shown = 1; shown <= 2; shown++) {
            // For shown 1 and 2, this reads at 39 s and 41 s, then at 79 s and 81 s.
            idleTo(started + shown * 40_000 - 1_000);
            assertNull(fullScreenAd());
            idleTo(started + shown * 40_000 + 1_000);
            assertEquals(INTERSTITIAL, fullScreenAd());
            closeFullScreenAd();
        }
    }

    @Test
    public void anAd6OfZeroMeansNinetySeconds() {
        // AD_6 at 0 is not taken as no delay: the first interstitial comes at 90 s.
        switches("AD_6", "0", "AD_11", "0");
        long started = SystemClock.uptimeMillis();
        launch(null);
        idleTo(started + 89_000);
        assertNull(fullScreenAd());
        idleTo(started + 91_000);
        assertEquals(INTERSTITIAL, fullScreenAd());
        closeFullScreenAd();
    }

    @Test
    public void autoShwoReachesUnityEveryGame3Seconds() {
        switches("Game_3", "50");
        long started = SystemClock.uptimeMillis();
        launch(null);
        idleTo(started + 49_000);
        assertEquals(0, unityMessages().size());
        // By 101 s the 50 s period has fired twice, at 50 s and 100 s.
        idleTo(started + 101_000);
        assertEquals(Arrays.asList("Player.ActivateBoosterTxt(autoShwo)", "Player.ActivateBoosterTxt(autoShwo)"),
                unityMessages());
    }

    @Test
    public void aGame3OfZeroEndsTheAutoShwoMessages() {
        switches("Game_3", "50");
        long started = SystemClock.uptimeMillis();
        launch(null);
        // The 0 is set after launch, while the first 50 s wait is already pending, so that message
        // still arrives and the test expects no second one.
        switches("Game_3", "0");
        idleTo(started + 49_999);
        // One task at a time: a chain that reposted itself at once would never let the looper idle.
        for (int task = 0; task < 10; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(Arrays.asList("Player.ActivateBoosterTxt(autoShwo)"), unityMessages());
    }

    @Test
    public void aResumeAfterAPauseAsksForAnInterstitialAndTheFirstResumeDoesNot() {
        switches("AD_7", "100", "AD_11", "0");
        startGame();
        assertNull(fullScreenAd());
        // Only a pause followed by a resume asks for an interstitial; the first resume came with
        // launch and showed nothing.
        controller.pause().resume();
        assertEquals(INTERSTITIAL, fullScreenAd());
        closeFullScreenAd();
    }
}
