package com.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.app.AdsManager;

import org.junit.Test;

/** The native feed asked for before it has loaded; a class of its own, as the feed loads once a process. */
public class FeedAskedEarlyTest extends GameTestBase {
    @Test
    public void aFeedAskedForBeforeItLoadsShowsOnceLoaded() {
        launch(null);
        AdsManager.showInGameIconAd("feed");
        idle(2000);
        assertTrue(shown(FEED));
        assertFalse(shown(BANNER));
    }
}
