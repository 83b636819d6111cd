/*
 * Launch-screen activity that shows a splash ad through the HN splash manager singleton. It
 * inflates its layout, registers a listener whose callbacks only log, and names GameActivity as
 * the entry class. Only after that does it request the ad by id. None of the callbacks starts
 * another activity or finishes this one.
 */
package com.game.ad.sdk;

import android.os.Bundle;
import android.util.Log;

import com.game.R;

import com.game.app.GameActivity;
import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class GameSplashActivity extends HNSplashActivity {
    private static final String TAG = GameSplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        HNSplashMgr.getInstance().createSplash(new IHNAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "splash onAdShow");
            }

            @Override
            public void onAdFailed(HNAdError adError) {
                Log.i(TAG, "splash onAdFailed: " + adError.toString());
            }

            @Override
            public void onAdReady() {
                // 广告加载成功回调
                Log.i(TAG, "splash onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "splash onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");
            }
        });
        // Passes GameActivity's fully qualified class name, which stays the same on every launch.
        HNSplashMgr.getInstance().setSplashEntryClsNm(GameActivity.class.getName());
        showSplash();
    }

    /**
     * Runs at the end of every onCreate, so a recreated activity requests the splash again.
     */
    private void showSplash() {
        HNSplashMgr.getInstance().showSplash("YOUR_SPLASH_AD_ID");
    }
}
