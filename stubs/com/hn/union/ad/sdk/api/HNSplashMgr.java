/*
 * Stand-in for the HN union SDK's splash manager: the ad service can't be had here. showSplash
 * lays a plain "SPLASH" placeholder over the splash activity, dismisses it after 3 seconds, then
 * starts the entry activity and finishes the splash activity.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNSplashMgr {
    static final long SPLASH_MS = 3000;
    private static final HNSplashMgr INSTANCE = new HNSplashMgr();

    /** The splash activity that is showing, set by HNSplashActivity.onCreate. */
    Activity activity;
    private IHNAdListener listener;
    private String entryClassName;

    public static HNSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IHNAdListener listener) {
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String className) {
        entryClassName = className;
    }

    public void showSplash(String id) {
        Activity splash = activity;
        Log.i(HNAd.TAG, "show SPLASH " + id);
        splash.addContentView(HNAd.placeholder(splash, "SPLASH " + id, 0xFF0D47A1, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        HNAd.MAIN.postDelayed(() -> {
            listener.onAdDismissed();
            splash.startActivity(new Intent().setClassName(splash, entryClassName));
            splash.finish();
        }, SPLASH_MS);
    }
}
