/*
 * Checks AdsManager.showReward: each request answers Unity's Player object, read from the log, and
 * the answer is reward_success only when the video stayed open its full 5 s.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.game.app.AdsManager;

import org.junit.Test;

import java.util.Arrays;

/** Rewarded video: com.game.app.AdsManager.showReward, answered to Unity's Player object. */
public class RewardTest extends GameTestBase {
    /** The ad wrapper ignores a second reward request within 3 s of the last, on the real clock. */
    private static final long DEBOUNCE_MS = 3100;

    @Test
    public void rewardSucceedsOnlyWhenWatchedToTheEnd() throws InterruptedException {
        launch(null);
        AdsManager.showReward("booster");
        assertNull("not loaded yet", fullScreenAd());
        // Before the video has loaded, the request shows nothing and answers reward_fail at once.
        assertEquals(Arrays.asList("Player.ActivateBoosterTxt(reward_fail)"), unityMessages());
        idle(2000);

        // A real sleep, since looper time does not move the debounce clock.
        Thread.sleep(DEBOUNCE_MS);
        AdsManager.showReward("booster");
        assertEquals(REWARD, fullScreenAd());
        idle(5000);
        closeFullScreenAd();
        assertEquals("Player.ActivateBoosterTxt(reward_success)", unityMessages().get(1));

        Thread.sleep(DEBOUNCE_MS);
        AdsManager.showReward("booster");
        assertEquals(REWARD, fullScreenAd());
        // Closed after 4 s, a second short of the 5 s the reward needs, so Unity gets reward_fail.
        idle(4000);
        closeFullScreenAd();
        assertEquals("Player.ActivateBoosterTxt(reward_fail)", unityMessages().get(2));
        assertEquals(3, unityMessages().size());
    }
}
