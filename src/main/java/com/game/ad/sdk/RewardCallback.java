package com.game.ad.sdk;

/**
 * Outcome of one reward video slot: onClose tells whether the closed playback earned the reward,
 * onFail that the video could not be shown.
 */
public interface RewardCallback {
    void onClose(boolean canReward);

    void onFail();
}
