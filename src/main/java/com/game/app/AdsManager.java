/*
 * Game-side static facade for showing ads and rolling config-driven chances. init stores the
 * activity, starts the SDK-side AdsManager, and drives two self-reposting Runnables on one shared
 * Handler: an interstitial every AD_6 seconds once SDK init succeeds, and a Unity message every
 * Game_3 seconds. The show and hide methods move their AdInterface calls onto mActivity's UI
 * thread. onPause and onResume share the isPause flag, so a resume after a pause triggers an
 * interstitial.
 */
package com.game.app;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.game.ad.AdInterface;
import com.game.ad.sdk.AdCallBack;
import com.game.ad.sdk.CustomEvents;
import com.unity3d.player.UnityPlayer;

public class AdsManager {
    public static void initSDK(Application app) {
    }
    private static Activity mActivity = null;
    /**
     * Created when the class initializes and bound to that thread's Looper. Both repeating
     * Runnables and their removeCallbacks calls use this one Handler, which is what lets init
     * cancel an earlier chain.
     */
    private static Handler mHandler = new Handler();
    /**
     * Interval in seconds for the interstitial chain. An AD_6 value of "45" gives 45000 ms, while
     * "0.5" becomes 50 through getEventSwitch's scaling, giving 50000 ms.
     */
    private static int timer = 90;

    public static void  onPause() {
        isPause = true;
    }
    public static void  onResume() {
        // isPause is true only if onPause ran since the last resume, so the first resume after
        // launch shows no interstitial.
        if (isPause){
            showInterstitial("3-3");
        }
        isPause = false;
    }
    private static Runnable interRunnable = new Runnable() {
        @Override
        public void run() {
            // AD_6 is re-read on every tick, so a new config applies from the next interval. An
            // explicit 0 falls back to 90 rather than stopping the chain.
            timer = CustomEvents.getEventSwitch(CustomEvents.AD_6);
            if (timer == 0){
                timer = 90;
            }
            Log.i("xNative_CustomEvents", "--CustomEvents " + CustomEvents.AD_6 + " 游戏中每n秒展示插屏" + 3);
            Log.i("xNative_CustomEvents", "--CustomEvents " + CustomEvents.AD_6 + ": " + timer + " AD_6值为0时，默认90秒展示插屏");
            showInterstitial("3-2");
            mHandler.postDelayed(this, timer * 1000);
        }
    };
    public static void init(Activity activity){
        mActivity = activity;
        com.game.ad.sdk.AdsManager.init(activity, new AdCallBack() {
            @Override
            public void onSuccess() {
                Log.i("xNative_CustomEvents", "--CustomEvents sdk 初始化成功，启动自动插屏，默认90秒");
                timer = CustomEvents.getEventSwitch(CustomEvents.AD_6);
                if (timer == 0){
                    timer = 90;
                }
                Log.i("xNative_CustomEvents", "--CustomEvents " + CustomEvents.AD_6 + " 游戏中每n秒展示插屏" + 3);
                Log.i("xNative_CustomEvents", "--CustomEvents " + CustomEvents.AD_6 + ": " + timer + " AD_6值为0时，默认90秒展示插屏");
                // The repeating interstitial chain starts only after SDK initialisation succeeds,
                // in place of one an earlier activity started. showAdFail starts nothing.
                mHandler.removeCallbacks(interRunnable);
                mHandler.postDelayed(interRunnable, timer * 1000);
            }

            @Override
            public void showAdFail() {

            }
        });
        // Starts independently of the SDK result, in place of the chain of an earlier call.
        mHandler.removeCallbacks(autoShwoRunnable);
        autoShwo();
    }

    public static void showReward(final String obj){
        // mActivity is dereferenced here and in the methods below, so init must have run first.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdInterface.ShowRewardedVideo(obj);
            }
        });
    }

    public static void showBanner() {
        Log.i("xNative", "-----showBanner");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdInterface.showBanner(0);
            }
        });

    }

    public static void hideBanner() {
        Log.i("xNative", "-----hideBanner");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdInterface.hideBanner();
            }
        });
    }

    /**
     * The argument is only logged; showNative takes no parameter.
     */
    public static void showInGameIconAd(String o) {
        Log.i("xNative", "-----showInGameIconAd " + o);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdInterface.showNative();
            }
        });
    }

    public static void hideIngameIconAd(String o) {
        Log.i("xNative", "-----hideIngameIconAd " + o);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdInterface.hideNative();
            }
        });
    }

    public static void showInterstitial(String o) {
        Log.i("xNative", "-----showInterstitial " + o);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // o tags the request: "3-2" comes from the timer and "3-3" from resume.
                AdInterface.ShowInterstitial(o);
            }
        });

    }
    /**
     * Game_1 is used as a percentage chance. The default of 10 gives true when Math.random()*100
     * falls below 10, about one call in ten, and a value of 100 or more gives true on every call.
     */
    public static boolean jumpSea() {
        int eventSwitch = CustomEvents.getEventSwitch(CustomEvents.Game_1);
        if (eventSwitch == 0){
            return false;
        }
        return Math.random()*100 < eventSwitch;
    }
    public static boolean shwoUpdateLevel() {
        int eventSwitch = CustomEvents.getEventSwitch(CustomEvents.Game_2);
        if (eventSwitch == 0){
            return false;
        }
        return Math.random()*100 < eventSwitch;
    }
    /**
     * Set by onPause and cleared by onResume.
     */
    private static boolean isPause = false;


    private static Runnable autoShwoRunnable = new Runnable() {
        @Override
        public void run() {
            // Calls ActivateBoosterTxt on the Unity object named Player with argument "autoShwo".
            // It then schedules the next tick through autoShwo, which re-reads Game_3.
            UnityPlayer.UnitySendMessage("Player","ActivateBoosterTxt","autoShwo");
            autoShwo();
        }
    };
    /**
     * Same roll with Game_4; its default of 50 makes it true about half the time.
     */
    public static boolean gameingShow() {
        int eventSwitch = CustomEvents.getEventSwitch(CustomEvents.Game_4);
        if (eventSwitch == 0){
            return false;
        }
        return Math.random()*100 < eventSwitch;
    }
    public static void autoShwo() {
        int eventSwitch = CustomEvents.getEventSwitch(CustomEvents.Game_3);
        Log.i("xNative","-----autoShwo " + "eventSwitch " + eventSwitch);
        // Delay is Game_3 in seconds. The default of 120 waits 120000 ms; 0 ends the chain.
        if (eventSwitch == 0){
            return;
        }
        mHandler.postDelayed(autoShwoRunnable,eventSwitch * 1000);
    }
}
