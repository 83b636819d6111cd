/*
 * Routes the game's ad requests (interstitial, full-screen video, rewarded video, banner, native
 * and icon ads, plus the exit flow) to AdsManager. Each method first checks the remote switches
 * read from CustomEvents and the noAds flag, and may skip the ad entirely. Interstitial requests
 * roll a random number from 0 up to 100 against a per-place switch value, so that value acts as a
 * percentage chance. Rewarded video results go back to Unity as messages to the "Player" object.
 * Banner and native ads hand off to each other, so at most one of them is meant to be visible.
 */
package com.game.ad;

import android.app.Activity;
import android.util.Log;

import com.game.ad.sdk.AdCallBack;
import com.game.ad.sdk.AdConstant;
import com.game.ad.sdk.AdsManager;
import com.game.ad.sdk.CustomEvents;
import com.game.ad.sdk.RewardCallback;
import com.game.app.GameActivity;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.unity3d.player.UnityPlayer;

public class AdInterface {
    /**
     * Returned as-is by ShowRewardedVideo; nothing in this class assigns it.
     */
    public static boolean isSuccess = false;
    public static final String TAG = "xNative_CustomEvents";
    /**
     * When true, every show and hide method returns early, and ShowRewardedVideo reports true
     * without playing an ad.
     */
    private static boolean noAds = false;

    /**
     * Passed to showBanner when a native ad is hidden; showBanner ignores its argument.
     */
    private static int bannerType = 0;

    private static boolean unLockAll = false;

    private static Object lock = new Object();

    public static boolean isUnLockAll()
    {
        return unLockAll;
    }

    /**
     * An AD_10 value of 1 blocks every place, and so does noAds. A place string that matches no
     * branch shows nothing, and "3-2" always shows an interstitial with no random roll.
     */
    public static void ShowInterstitial(String place){
        int AD_10 = CustomEvents.getEventSwitch("AD_10");
        Log.i(TAG,"--CustomEvents ShowInterstitial AD_10: "+AD_10+" AD_10值为1时，关闭插屏");
        if(AD_10==1){
            return;
        }

        if(noAds){
            return;
        }

        Log.i(TAG, "ShowInterstitial type: " + place);
        if("1".equals(place)){
            // Math.random() * 100 gives r in [0, 100), so a switch value of 100 or more always
            // passes the roll and a value of 0 or less never does.
            double r = Math.random() * 100;
            int AD_0 = CustomEvents.getEventSwitch("AD_0");
            Log.i(TAG,"--CustomEvents AD_0 >> 设置");
            Log.i(TAG,"--CustomEvents AD_0: "+AD_0+" AD_0值为0时，只展示插屏");
            // AD_0 decides between two ad types rather than whether to show one. With AD_0 = 0 the
            // interstitial is always shown. With AD_0 = 30 and r = 12.5, r <= 30 picks the
            // full-screen video, giving about a 30% video chance. A negative AD_0 never passes the
            // roll, so the interstitial is shown.
            if(AD_0==0){
                AdsManager.showInterstitialAd(AdConstant.AD_INTERSTITIAL_ID_GAME_OVER);
                return;
            }else{
                Log.i(TAG,"--CustomEvents AD_0: "+AD_0+" 随机值："+r);

                if(r <= AD_0){
                    //展示全屏视频
                    Log.i(TAG,"--CustomEvents 随机值 <= AD_0 展示全屏视频");
                    AdsManager.showFullVideoAd();
                }else{
                    Log.i(TAG,"--CustomEvents 随机值 < AD_0 展示插屏");
                    //展示插屏
                    AdsManager.showInterstitialAd(AdConstant.AD_INTERSTITIAL_ID_GAME_OVER);
                }
            }

        }
        else if("2-1".equals(place))
        {
            double r = Math.random() * 100;
            Log.i(TAG,"--CustomEvents AD_1 >> 探索，升级");
            int AD_1 = CustomEvents.getEventSwitch("AD_1");
            Log.i(TAG,"--CustomEvents AD_1: "+AD_1+" AD_1值为0时，不展示插屏");
            // For the "2-x" and "3-x" places, a switch of 0 returns before the roll; otherwise the
            // ad shows when r <= the switch. For example, AD_1 = 40 and r = 55.2 shows nothing.
            if(AD_1==0){
                return;
            }

            Log.i(TAG,"--CustomEvents AD_1: "+AD_1+" 随机值："+r);
            if(r > AD_1)
            {
                //不展示插屏
                Log.i(TAG,"--CustomEvents 随机值 > AD_1, 不展示插屏");
                return;
            }else{
                Log.i(TAG,"--CustomEvents 随机值 <=AD_1,展示插屏");

                // Places "2-1" through "2-4" share this id and differ only in which switch sets
                // their chance.
                AdsManager.showInterstitialAd(AdConstant.AD_INTERSTITIAL_ID_ALL_UI);
            }
        }
        else if("2-2".equals(place))
        {
            Log.i(TAG,"--CustomEvents AD_2 >> 排行宝箱、皮肤商城、点赞、排行榜展示插屏2的概率");
            double r = Math.random() * 100;
            int AD_2 = CustomEvents.getEventSwitch("AD_2");
            Log.i(TAG,"--CustomEvents AD_2: "+AD_2+" AD_2值为0时，不展示插屏");
            if(AD_2==0){
                return;
            }

            Log.i(TAG,"--CustomEvents AD_2: "+AD_2+" 随机值："+r);
            if(r > AD_2)
            {
                //不展示插屏
                Log.i(TAG,"--CustomEvents 随机值 > AD_2, 不展示插屏");
                return;
            }else{
                Log.i(TAG,"--CustomEvents 随机值 <= AD_2,展示插屏");

                AdsManager.showInterstitialAd(AdConstant.AD_INTERSTITIAL_ID_ALL_UI);
            }
        }
        else if("2-3".equals(place))
        {
            double r = Math.random() * 100;
            Log.i(TAG,"--CustomEvents AD_3 >> 免费现金、黄金鱼、壳牌奖励、新传奇展示插屏2的概率");
            int AD_3 = CustomEvents.getEventSwitch("AD_3");
            Log.i(TAG,"--CustomEvents AD_3: "+AD_3+" AD_3值为0时，不展示插屏");
            if(AD_3==0){
                return;
            }
            Log.i(TAG,"--CustomEvents AD_3: "+AD_3+" 随机值："+r);
            if(r > AD_3)
            {
                //不展示插屏
                Log.i(TAG,"--CustomEvents 随机值 > AD_3, 不展示插屏");
                return;
            }else{
                Log.i(TAG,"--CustomEvents 随机值 <= AD_3,展示插屏");

                AdsManager.showInterstitialAd(AdConstant.AD_INTERSTITIAL_ID_ALL_UI);
            }
        }
        else if("2-4".equals(place))
        {
            double r = Math.random() * 100;
            Log.i(TAG,"--CustomEvents AD_4 >> 每日奖励、等级提升1/2/3、水族馆收集、水族馆装饰展示插屏2的概率");
            int AD_4 = CustomEvents.getEventSwitch("AD_4");
            Log.i(TAG,"--CustomEvents AD_4: "+AD_4+" AD_4值为0时，不展示插屏");
            if(AD_4==0){
                return;
            }

            Log.i(TAG,"--CustomEvents AD_4: "+AD_4+" 随机值："+r);
            if(r > AD_4)
            {
                //不展示插屏
                Log.i(TAG,"--CustomEvents 随机值 > AD_4, 不展示插屏");
                return;
            }else{
                Log.i(TAG,"--CustomEvents 随机值 <= AD_4,展示插屏");

                AdsManager.showInterstitialAd(AdConstant.AD_INTERSTITIAL_ID_ALL_UI);
            }
        }
        else if("3-1".equals(place))
        {
            // Places "3-1", "3-3", "3-4" and "3-2" share the id used below, each with its own
            // gate.
            double r = Math.random() * 100;
            Log.i(TAG,"--CustomEvents AD_5 >> 游戏中有n概率展示插屏3");
            int AD_5 = CustomEvents.getEventSwitch("AD_5");
            Log.i(TAG,"--CustomEvents AD_5: "+AD_5+" AD_5值为0时，不展示插屏");
            if(AD_5==0){
                return;
            }

            Log.i(TAG,"--CustomEvents AD_5: "+AD_5+" 随机值："+r);
            if(r > AD_5)
            {
                //不展示插屏
                Log.i(TAG,"--CustomEvents 随机值 > AD_5, 不展示插屏");
                return;
            }
            else{
                Log.i(TAG,"--CustomEvents 随机值 <= AD_5,展示插屏");
                AdsManager.showInterstitialAd(AdConstant.AD_INTERSTITIAL_ID_AUTO);
            }
        }
        else if("3-3".equals(place))
        {
            double r = Math.random() * 100;
            Log.i(TAG,"--CustomEvents AD_7 >> 挂起游戏在返回游戏展示插屏3的概率");
            int AD_7 = CustomEvents.getEventSwitch("AD_7");
            Log.i(TAG,"--CustomEvents AD_7: "+AD_7+" AD_7值为0时，不展示插屏");
            if(AD_7==0){
                return;
            }

            Log.i(TAG,"--CustomEvents AD_7: "+AD_7+" 随机值："+r);
            if(r > AD_7)
            {
                //不展示插屏
                Log.i(TAG,"--CustomEvents 随机值 > AD_7, 不展示插屏");
                return;
            }else{
                Log.i(TAG,"--CustomEvents 随机值 <= AD_7,展示插屏");

                AdsManager.showInterstitialAd(AdConstant.AD_INTERSTITIAL_ID_AUTO);
            }
        }
        else if("3-4".equals(place))
        {
            double r = Math.random() * 100;
            Log.i(TAG,"--CustomEvents AD_8 >> 返回到海域地图展示插屏3的概率");
            int AD_8 = CustomEvents.getEventSwitch("AD_8");
            Log.i(TAG,"--CustomEvents AD_8: "+AD_8+" AD_8值为0时，不展示插屏");
            if(AD_8==0){
                return;
            }

            Log.i(TAG,"--CustomEvents AD_8: "+AD_8+" 随机值："+r);
            if(r > AD_8)
            {
                //不展示插屏
                Log.i(TAG,"--CustomEvents 随机值 > AD_8, 不展示插屏");
                return;
            }else{
                Log.i(TAG,"--CustomEvents 随机值 <= AD_,展示插屏");

                AdsManager.showInterstitialAd(AdConstant.AD_INTERSTITIAL_ID_AUTO);
            }
        }
        else if("3-2".equals(place))
        {
            //展示插屏
            AdsManager.showInterstitialAd(AdConstant.AD_INTERSTITIAL_ID_AUTO);
        }

    }

    /**
     * Posts the ad request to the UI thread and returns at once. The return value is isSuccess as
     * it stands at that moment, not the result of this ad. The real outcome reaches Unity later
     * through UnitySendMessage.
     */
    public static boolean ShowRewardedVideo(String place)
    {
        // With noAds set, true is returned and no message is sent to Unity, so the caller must use
        // the return value as the reward signal in that case.
        if(noAds)
        {
            return true;
        }

        Log.i(TAG, "ShowRewardedVideo " + place);

        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsManager.showRewardVideoAd(AdConstant.AD_REWARDVIDEO_ID, new RewardCallback() {
                    @Override
                    public void onClose(boolean isTrueReward) {
                        Log.i(TAG, "ShowRewardedVideo onClose " + isTrueReward);

                        // isTrueReward separates a completed view from an early close; only a
                        // completed view sends "reward_success".
                        if(isTrueReward){
                            //成功
                            UnityPlayer.UnitySendMessage("Player", "ActivateBoosterTxt", "reward_success");

                        }
                        else{
                            //失败
                            UnityPlayer.UnitySendMessage("Player", "ActivateBoosterTxt", "reward_fail");

                        }
                    }
                    @Override
                    public void onFail() {
                        Log.i(TAG, "ShowRewardedVideo onFail");
                        // A failed load or show sends the same "reward_fail" message as an early
                        // close, so Unity cannot tell the two apart.
                        UnityPlayer.UnitySendMessage("Player", "ActivateBoosterTxt", "reward_fail");

                    }
                });
            }
        });

        return isSuccess;
    }
    /**
     * pos is not read; only the AD_10 and noAds checks decide whether the banner is shown.
     */
    public static void showBanner(int pos)
    {
        int AD_10 = CustomEvents.getEventSwitch("AD_10");
        Log.i(TAG,"--CustomEvents showBanner AD_10: "+AD_10+" AD_10值为1时，关闭banner");
        if(AD_10==1){
            return;
        }

        if(noAds)
        {
            return;
        }

        AdsManager.showBanner2();
    }

    /**
     * Not gated by AD_10, so a banner can still be hidden while remote ads are switched off.
     */
    public static void hideBanner()
    {
        Log.i(TAG, "hideBanner");
        if(noAds)
        {
            return;
        }

        AdsManager.hideBanner();
    }

    public static void showNative()
    {
        int AD_10 = CustomEvents.getEventSwitch("AD_10");
        Log.i(TAG,"--CustomEvents showNative AD_10: "+AD_10+" AD_10值为1时，关闭信息流");
        if(AD_10==1){
            return;
        }

        if(noAds)
        {
            return;
        }

        Log.i(TAG, "showNative");

        // The banner is hidden before the native ad is requested so the two are never on screen
        // together.
        hideBanner();
        AdsManager.showNative(new AdCallBack() {
            @Override
            public void showAdFail() {
                // If the native ad cannot show, the banner comes back, so the screen does not end
                // up with neither ad. The AD_10 and noAds checks run again inside showBanner.
                AdInterface.showBanner(0);
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public static void hideNative()
    {
        if(noAds)
        {
            return;
        }

        Log.i(TAG, "hideNative");

        // Hiding the native ad always tries to restore the banner, subject to the same checks in
        // showBanner.
        AdsManager.hideNative();
        showBanner(bannerType);
    }

    /**
     * Gated the same way as the banner and the native ad: AD_10 = 1 or noAds means no icon ad.
     */
    public static void showInGameIconAd()
    {
        int AD_10 = CustomEvents.getEventSwitch("AD_10");
        Log.i(TAG,"--CustomEvents showInGameIconAd AD_10: "+AD_10+" AD_10值为1时，关闭信息流icon");
        if(AD_10==1){
            return;
        }

        if(noAds)
        {
            return;
        }

        Log.i(TAG, "showInGameIconAd");

        AdsManager.showIcon();
    }

    /**
     * Like hideBanner, this hides the icon even when AD_10 is 1.
     */
    public static void hideIngameIconAd()
    {
        if(noAds)
        {
            return;
        }

        Log.i(TAG, "hideIngameIconAd");

        AdsManager.hideIcon();
    }

    /**
     * The exit prompt from HNCUnionSDK.quit runs on the UI thread of the given activity. A
     * confirmed quit may play a rewarded video before the process ends, while a cancel leaves the
     * game running.
     */
    public static void exitGame(final Activity activity){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HNCUnionSDK.quit(activity, new IHNQuitResultListener() {
                    @Override
                    public void onQuit() {
                        Log.i(TAG,"--CustomEvents exitGame AD_9退出游戏展示激励视频");
                        int AD_9 = CustomEvents.getEventSwitch("AD_9");
                        Log.i(TAG,"--CustomEvents AD_9: "+AD_9+" AD_9值为0时，直接退出游戏");

                        double r = Math.random() * 100;
                        Log.i(TAG,"--CustomEvents AD_9: "+AD_9+" 随机值："+r);

                        // AD_9 works as a percentage like the interstitial switches. With AD_9 =
                        // 20 and r = 73.1, r > 20, so the game exits at once. Zero or below always
                        // exits with no ad.
                        if(AD_9 <= 0 || r > AD_9)
                        {
                            //直接退出
                            activity.finish();
                            // After the activity is finished, the process is killed so nothing
                            // stays running in the background.
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                            return;
                        }else{
                            Log.i(TAG,"--CustomEvents 随机值 <= AD_9 展示退出游戏激励视频");
                            //展示退游激励
                            AdsManager.showRewardVideoAd2(AdConstant.AD_REWARDVIDEO_Exit_ID, new RewardCallback() {
                                @Override
                                public void onFail() {
                                    activity.finish();
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(0);
                                }
                                @Override
                                public void onClose(boolean b) {
                                    activity.finish();
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(0);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }


}
