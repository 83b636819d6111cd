/*
 * Checks the bottom banner, the native feed and the icon ad by finding their labelled placeholders
 * in the first game window, once startGame has lifted the overlay and waited 2 s. The banner
 * starts out shown, the feed takes the banner's place while it is up, and a dismissed icon comes
 * back on its own.
 */
package com.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.ad.AdInterface;
import com.game.app.AdsManager;

import org.junit.Before;
import org.junit.Test;

/** The banner, the native feed and the icon ad, which the overlay's end brings up. */
public class BannerAndFeedTest extends GameTestBase {
    @Before
    public void start() {
        startGame();
    }

    @Test
    public void bannerShowsAndHidesButNotWhileAdsAreSwitchedOff() {
        assertTrue(shown(BANNER));
        AdsManager.hideBanner();
        assertFalse(shown(BANNER));
        AdsManager.showBanner();
        assertTrue(shown(BANNER));

        AdsManager.hideBanner();
        // AD_10 at 1 switches ads off, so the banner stays hidden after showBanner.
        switches("AD_10", "1");
        AdsManager.showBanner();
        assertFalse(shown(BANNER));
    }

    @Test
    public void theNativeFeedTakesTheBannersPlace() {
        AdsManager.showInGameIconAd("feed");
        assertTrue(shown(FEED));
        assertFalse(shown(BANNER));
        AdsManager.hideIngameIconAd("feed");
        assertFalse(shown(FEED));
        assertTrue(shown(BANNER));
    }

    @Test
    public void theIconShowsHidesAndReturnsAfterItIsDismissed() {
        AdInterface.hideIngameIconAd();
        assertFalse(shown(ICON));
        AdInterface.showInGameIconAd();
        assertTrue(shown(ICON));

        closeBlock(ICON);
        assertFalse(shown(ICON));
        // After Close, the icon is still hidden at 44 s and is shown again by 46 s.
        idle(44_000);
        assertFalse(shown(ICON));
        idle(2_000);
        assertTrue(shown(ICON));
    }
}
