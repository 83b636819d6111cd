/*
 * Walks the app's start the way Android runs it and prints each stage with a START prefix. GameApp
 * comes first, then the launcher intent opens GameSplashActivity, which finishes after 3 s and
 * starts GameActivity from the intent it sends. The overlay's loading dots cycle until
 * hideUnitySplash. After that the icon and banner show, the timed interstitial comes at 60 s, and
 * Unity gets its first message at 120 s.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.game.ad.sdk.GameSplashActivity;
import com.game.app.GameActivity;
import com.game.app.GameApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, as Android does it: the manifest's application, then its launcher activity. Prints
 * what a person would see at each step. README: mvn -q test -Dtest=StartTest -DcustomData=stubs/custom_data.json
 */
public class StartTest extends GameTestBase {
    @Test
    public void startsFromTheLauncherThroughTheSplashIntoTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // assertSame checks identity: the application built from the manifest must be the one
        // GameApp hands out.
        assertSame("GameApp is the manifest's application", app, GameApp.getGameApp());
        step("application " + app.getClass().getName() + " created");

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GameSplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(GameSplashActivity.class, launcher).setup().get();
        // The splash layout must carry the splash ad placeholder, found by its tag.
        assertNotNull("splash ad placeholder", splash.getWindow().getDecorView().findViewWithTag("SPLASH YOUR_SPLASH_AD_ID"));
        step("launcher opens GameSplashActivity: activity_splash with the SPLASH YOUR_SPLASH_AD_ID placeholder");

        idle(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        step("after 3 s the splash is dismissed and starts " + next.getComponent().getClassName());

        // Launching from the splash's own intent gives GameActivity what a real start would
        // deliver.
        GameActivity game = launch(next);
        long started = SystemClock.uptimeMillis();
        TextView loading = game.findViewById(R.id.loadingText);
        // Each 100 ms step adds a dot, up to three, and then the text falls back to none, so five
        // reads cover a whole cycle.
        for (String expected : new String[] {"请稍候", "请稍候.", "请稍候..", "请稍候...", "请稍候"}) {
            idle(100);
            assertEquals(expected, loading.getText().toString());
            step("loading overlay: " + loading.getText() + "   ads visible: " + visibleAds());
        }

        GameActivity.hideUnitySplash();
        idle(500);
        assertNull("overlay gone", game.findViewById(R.id.loadingText));
        assertTrue(shown(ICON));
        assertTrue(shown(BANNER));
        assertFalse(shown(FEED));
        step("Unity calls hideUnitySplash: 500 ms later the overlay is gone; ads visible: " + visibleAds());

        // stubs/custom_data.json sets AD_6 to 60: SDK init succeeded, so the "3-2" interstitial comes at 60 s.
        idleTo(started + 59_000);
        assertNull(fullScreenAd());
        idleTo(started + 61_000);
        assertEquals(INTERSTITIAL, fullScreenAd());
        step("at 60 s (AD_6) the timed interstitial shows: " + fullScreenAd());
        closeFullScreenAd();
        step("Close: full-screen ad on screen: " + fullScreenAd());

        // No Unity message may arrive before Game_3's 120 s, so the count is read one second
        // before and one second after.
        idleTo(started + 119_000);
        assertEquals(0, unityMessages().size());
        idleTo(started + 121_000);
        assertEquals(1, unityMessages().size());
        step("at 120 s (Game_3) Unity receives " + unityMessages());
    }

    /**
     * Lists the labels of the banner, icon and feed now visible, or "none", for the printed steps.
     */
    private static String visibleAds() {
        StringBuilder ads = new StringBuilder();
        for (String ad : new String[] {BANNER, ICON, FEED}) {
            if (shown(ad)) {
                ads.append("[").append(ad).append("] ");
            }
        }
        return ads.length() == 0 ? "none" : ads.toString();
    }

    private static void step(String what) {
        System.out.println("START: " + what);
    }
}
