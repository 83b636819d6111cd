package com.game.ad.sdk;

/**
 * Result of an SDK step that either succeeds or fails to show: AdsManager.init reports the remote
 * data request through it, and the native feed reports a failed show.
 */
public interface AdCallBack {
    void onSuccess();

    void showAdFail();
}
