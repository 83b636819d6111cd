/*
 * Wraps the HN union SDK's ad objects in static state so the game can show banners, a feed ad, an
 * icon feed, interstitials, full-screen video and two reward-video slots through plain static
 * calls. init stores the activity, creates every ad object once through initAd, fetches the remote
 * custom data that CustomEvents reads its switches from, and starts login. Each ad's listener
 * updates shared flags (the show flags, rewardAndFullVideoShow, isInterstitialAdShow, canReward)
 * and the lastTime stamp, and the show methods check those flags and timestamps before calling the
 * SDK. Video ads reload themselves after dismissal so the next show call finds them ready.
 */
package com.game.ad.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.game.ad.AdInterface;
import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;

public class AdsManager {
    private static final String TAG = "AdsManager-xNative";

    /**
     * Two independent banner slots, each paired with its own show flag below; hideBanner acts on
     * both, showBanner only on the first.
     */
    private static HNAd bannerAd;
    private static HNAd bannerAd2;

    private static HNAd rewardVideoAd, rewardVideoAd2;
    private static HNAd interstitialAd;
    private static HNAd fullVideoAd;

    private static HNAd feedAd;
    private static HNAd iconfeedAd;
    private static HNAd feedAd_2;

    private static Activity mActivity;

    /**
     * Show flags hold the visibility last requested; the listeners reset them on dismiss, and each
     * onAdReady pushes a false flag back to the SDK so a freshly loaded ad stays hidden.
     */
    private static boolean mBannerIsShow = false, mBannerIsShow2 = false;
    private static boolean mFeedIsShow = false, mFeedIsShow2 = false;

    private static boolean mInfeedIsShow = false;

    /**
     * Built from Looper.myLooper() when the class is first initialised, so that must happen on a
     * thread that has a looper; every delayed load and the icon retry run on it.
     */
    private static Handler mHandler = new Handler(Looper.myLooper());

    /**
     * Last show attempts in milliseconds, used for a 3000 ms debounce; 0 means no attempt yet,
     * which always passes the check.
     */
    private static long mFullVideoTime, mRewardVideoTime, mRewardVideoTime2;

    /**
     * Set true only by onAdReward and cleared on show and after close, so onClose reports whether
     * this particular playback earned the reward.
     */
    private static boolean canReward, canReward2;

    /**
     * Shared by both reward slots and the full video: any of them on screen blocks showFullVideoAd
     * and showInterstitialAd, and the first dismissal clears it even if another is still marked
     * shown.
     */
    private static boolean rewardAndFullVideoShow = false;
    private static boolean isInterstitialAdShow = false;

    /**
     * Wall-clock time of the last interstitial, reward or full-video show. Starting at 0 makes the
     * first elapsed value equal the current epoch seconds, so the first interstitial passes any
     * realistic cooldown.
     */
    private static long lastTime = 0;

    /**
     * Replaced on every show call and dropped once the video closes; the listeners always report
     * to whichever callback was stored last, not to the one current when the video started.
     */
    private static RewardCallback mRewardCallback, mRewardCallback2;
    private static AdCallBack nativeAdCallBack = null, nativeAdCallBack2 = null;

    /**
     * initAd runs first so the ad objects exist before anything else; adCallBack.onSuccess fires
     * only after the custom data is parsed, so callers can read CustomEvents switches from then
     * on. Login starts at once and does not wait for the data.
     */
    public static void init(final Activity activity, final AdCallBack adCallBack) {
        mActivity = activity;
        initAd(mActivity);
        requestCustomData(mActivity, new IHNCustomListener() {
            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "requestCustomData onSuccess: " + s);
                // Parsing happens before adCallBack.onSuccess so switches such as AD_1 and AD_11
                // are populated when the caller is notified.
                CustomEvents.initCustomEvents(s);
                Log.i(TAG, "requestCustomData onSuccess AD_1 mSwitch: " + CustomEvents.getEventSwitch("AD_1"));
                adCallBack.onSuccess();
            }

            @Override
            public void onFail(String s) {
                Log.i(TAG, "requestCustomData onFail: " + s);
                adCallBack.showAdFail();
            }
        });
        login(activity);
    }

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        HNCUnionSDK.requestCustomData(activity, listener);
    }

    /**
     * Each ad is created only while its field is null, so repeated calls neither rebuild nor
     * reload existing ads and the objects stay bound to the first activity passed in. Banners and
     * the icon feed load at once, the feed after 1000 ms and the videos after 2000 ms; the
     * interstitial is not preloaded here.
     */
    public static void initAd(final Activity activity) {

        if (null == bannerAd) {
            bannerAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "banner onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // The flag is false inside this branch, so the call passes false and hides the
                    // ready banner; once showBanner has set the flag, readiness leaves it visible.
                    if (!mBannerIsShow) {
                        setBannerShow(mBannerIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    // Clearing the flag on dismiss means the next onAdReady hides the banner again
                    // until showBanner is called.
                    mBannerIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);

            // loadBanner calls showAd directly rather than loadAd, so visibility afterwards is
            // controlled only through setVisibility and the ready hook.
            loadBanner();
        }

        if (null == bannerAd2) {
            bannerAd2 = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "bannerAd2 onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "bannerAd2 onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "bannerAd2 onAdReady");
                    if (!mBannerIsShow2) {
                        setBannerShow2(mBannerIsShow2);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "bannerAd2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "bannerAd2 onAdDismissed");
                    mBannerIsShow2 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);

            loadBanner2();
        }

        if (null == interstitialAd) {
            interstitialAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                    // Marking the interstitial as showing blocks overlapping calls, and resetting
                    // lastTime starts the AD_11 cooldown measured by canShowInster2.
                    isInterstitialAdShow = true;
                    lastTime = System.currentTimeMillis();
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                    // Failure clears the flag as dismissal does, otherwise every later
                    // showInterstitialAd would return early.
                    isInterstitialAdShow = false;
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    isInterstitialAdShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
        }

        if (null == rewardVideoAd) {
            rewardVideoAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                    lastTime = System.currentTimeMillis();
                    // Reward is cleared at show start so a reward from an earlier playback cannot
                    // leak into this one's onClose.
                    rewardAndFullVideoShow = true;
                    canReward = false;
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + hnAdError.toString());
                    // The failure is forwarded to the callback of a show call that has not closed
                    // yet; the automatic reload after a dismissal has none.
                    if (null != mRewardCallback) {
                        mRewardCallback.onFail();
                    }
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    rewardAndFullVideoShow = false;
                    // The reward status is handed to the callback before canReward is reset, then
                    // the ad reloads with the fixed unit id so the next showRewardVideoAd finds it
                    // ready.
                    if (null != mRewardCallback) {
                        mRewardCallback.onClose(canReward);
                    }
                    mRewardCallback = null;
                    canReward = false;
                    if (null != rewardVideoAd) {
                        rewardVideoAd.loadAd(AdConstant.AD_REWARDVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    canReward = true;
                }
            }, HNAdType.REWARDVIDEO);

            // The first load is deferred by 2000 ms on mHandler; a show call made before then
            // finds the ad not ready and gets onFail.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideoAd();
                }
            }, 2000);
        }

        if (null == rewardVideoAd2) {
            // Mirror of the first reward slot with its own callback and reward flag, but it shares
            // rewardAndFullVideoShow and lastTime, and its logs use the same text as slot one.
            rewardVideoAd2 = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                    lastTime = System.currentTimeMillis();
                    rewardAndFullVideoShow = true;
                    canReward2 = false;
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + hnAdError.toString());
                    if (null != mRewardCallback2) {
                        mRewardCallback2.onFail();
                    }
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    rewardAndFullVideoShow = false;
                    if (null != mRewardCallback2) {
                        mRewardCallback2.onClose(canReward2);
                    }
                    mRewardCallback2 = null;
                    canReward2 = false;
                    if (null != rewardVideoAd2) {
                        rewardVideoAd2.loadAd(AdConstant.AD_REWARDVIDEO_Exit_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    canReward2 = true;
                }
            }, HNAdType.REWARDVIDEO);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideoAd2();
                }
            }, 2000);
        }

        if (null == fullVideoAd) {
            fullVideoAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                    rewardAndFullVideoShow = true;
                    lastTime = System.currentTimeMillis();
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "fullVideo onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    rewardAndFullVideoShow = false;
                    // Reloading on dismiss keeps a full video ready; failures are only logged, so
                    // a failed load is retried only by the next showFullVideoAd.
                    if (null != fullVideoAd) {
                        fullVideoAd.loadAd(AdConstant.AD_FULLVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadFullVideoAd();
                }
            }, 2000);
        }

        if (null == feedAd) {
            feedAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                    // Failure reaches nativeAdCallBack only while mFeedIsShow is true; otherwise
                    // it is just logged.
                    if (null != nativeAdCallBack && mFeedIsShow) {
                        nativeAdCallBack.showAdFail();
                    }
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady ");
                    // Same hide-on-ready rule as the banners: with mFeedIsShow false the ready
                    // feed is set invisible.
                    if (!mFeedIsShow) {
                        setFeedShow(mFeedIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    mFeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadFeedAd();
                }
            }, 1000);
        }

        if (null == iconfeedAd) {
            iconfeedAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "infeed onAdFailed: " + hnAdError.toString());
                    // On failure, and likewise on dismissal, the icon is requested again through
                    // AdInterface.showInGameIconAd 45000 ms later, which keeps retrying for as
                    // long as failures or dismissals continue.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdInterface.showInGameIconAd();
                        }
                    }, 45000);
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady");
                    // Same hide-on-ready rule, driven by mInfeedIsShow, which showIcon and
                    // hideIcon set.
                    if (!mInfeedIsShow) {
                        setInfeedShow(mInfeedIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                    mInfeedIsShow = false;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdInterface.showInGameIconAd();
                        }
                    }, 45000);
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, HNAdType.FEED);

            loadInfeedAd();
        }
    }

    public static void loadFeedAd2() {
        Log.i(TAG, "加载展示feed2广告----> " + AdConstant.AD_FEED_ID);
        if (null != feedAd_2) {
            feedAd_2.showAd(AdConstant.AD_FEED_ID);
        }
    }

    /**
     * loadAd and showAd are issued back to back; whether the feed then appears is decided by the
     * onAdReady hook and setFeedShow.
     */
    public static void loadFeedAd() {
        Log.i(TAG, "加载并展示feed广告----> " + AdConstant.AD_FEED_ID);
        if (null != feedAd) {
            feedAd.loadAd(AdConstant.AD_FEED_ID);
            feedAd.showAd(AdConstant.AD_FEED_ID);
        }
    }

    /**
     * Stores the callback that receives feed failures, then makes the feed view visible.
     */
    public static void showNative(AdCallBack adCallBack) {
        nativeAdCallBack = adCallBack;
        setFeedShow(true);
    }

    public static void showNative2(AdCallBack adCallBack) {
        nativeAdCallBack2 = adCallBack;
        setFeedShow2(true);
    }

    public static void setFeedShow2(boolean visibility) {
        if (null != feedAd_2) {
            Log.i(TAG, "设置feed2广告Visibility：" + visibility);
            feedAd_2.setVisibility(visibility);
        }
    }

    /**
     * Records the requested state first, as the banner setter does, so onAdReady respects it and
     * a failure reaches nativeAdCallBack while the feed is wanted.
     */
    public static void setFeedShow(boolean visibility) {
        mFeedIsShow = visibility;
        if (null != feedAd) {
            Log.i(TAG, "设置feed广告Visibility：" + visibility);
            feedAd.setVisibility(visibility);
        }
    }

    public static void hideNative() {
        setFeedShow(false);
        setFeedShow2(false);
    }

    public static void loadFullVideoAd() {
        if (null != fullVideoAd) {
            Log.i(TAG, "加载全屏视频广告----> " + AdConstant.AD_FULLVIDEO_ID);
            fullVideoAd.loadAd(AdConstant.AD_FULLVIDEO_ID);
        }
    }

    /**
     * Skipped entirely while any video is on screen. The timestamp is updated before the readiness
     * check, so a not-ready call also opens the window: calls at 10000 and 12000 ms give a gap of
     * 2000, not over 3000, so the second is ignored, while one at 13001 passes. A not-ready ad is
     * only reloaded; the show is not retried.
     */
    public static void showFullVideoAd() {
        if (rewardAndFullVideoShow) {
            return;
        }
        long now = System.currentTimeMillis();
        if ((0 == mFullVideoTime || now - mFullVideoTime > 3000)) {
            mFullVideoTime = now;
            if (null != fullVideoAd) {
                if (fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                    fullVideoAd.showAd(AdConstant.AD_FULLVIDEO_ID);
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    fullVideoAd.loadAd(AdConstant.AD_FULLVIDEO_ID);
                }
            }
        }
    }

    public static void loadRewardVideoAd() {
        if (null != rewardVideoAd) {
            Log.i(TAG, "加载激励视频广告----> " + AdConstant.AD_REWARDVIDEO_ID);
            rewardVideoAd.loadAd(AdConstant.AD_REWARDVIDEO_ID);
        }
    }

    public static void loadRewardVideoAd2() {
        if (null != rewardVideoAd2) {
            Log.i(TAG, "加载激励视频2广告----> " + AdConstant.AD_REWARDVIDEO_Exit_ID);
            rewardVideoAd2.loadAd(AdConstant.AD_REWARDVIDEO_Exit_ID);
        }
    }

    /**
     * The callback is stored before the debounce check, so a call within 3000 ms of the last one
     * does nothing itself yet redirects later events of the running video to the new callback. A
     * not-ready ad reports onFail at once and reloads with the caller's adId, while the dismiss
     * reload always uses the fixed id.
     */
    public static void showRewardVideoAd(String adId, RewardCallback rewardCallback) {
        mRewardCallback = rewardCallback;
        long now = System.currentTimeMillis();
        if ((0 == mRewardVideoTime || now - mRewardVideoTime > 3000)) {
            mRewardVideoTime = now;
            if (null != rewardVideoAd) {
                if (rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    // Cleared right before showAd so only an onAdReward from this playback sets
                    // it.
                    canReward = false;
                    rewardVideoAd.showAd(adId);
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    if (null != mRewardCallback) {
                        mRewardCallback.onFail();
                    }
                    rewardVideoAd.loadAd(adId);
                }
            } else {
                if (null != mRewardCallback) {
                    mRewardCallback.onFail();
                }
            }
        }
    }

    /**
     * Same debounce, callback and failure rules as showRewardVideoAd, applied to the second slot's
     * own timestamp, callback and reward flag.
     */
    public static void showRewardVideoAd2(String adId, RewardCallback rewardCallback) {
        mRewardCallback2 = rewardCallback;
        long now = System.currentTimeMillis();
        if ((0 == mRewardVideoTime2 || now - mRewardVideoTime2 > 3000)) {
            mRewardVideoTime2 = now;
            if (null != rewardVideoAd2) {
                if (rewardVideoAd2.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    canReward2 = false;
                    rewardVideoAd2.showAd(adId);
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    if (null != mRewardCallback2) {
                        mRewardCallback2.onFail();
                    }
                    rewardVideoAd2.loadAd(adId);
                }
            } else {
                if (null != mRewardCallback2) {
                    mRewardCallback2.onFail();
                }
            }
        }
    }

    /**
     * AD_11 is read as a cooldown in seconds and elapsed time is truncated to whole seconds: with
     * coolTime 30, 29999 ms since lastTime gives 29 and fails, 30000 ms gives 30 and passes. A
     * coolTime of 0 or less passes whenever the clock has not moved backwards.
     */
    public static boolean canShowInster2() {
        int coolTime = CustomEvents.getEventSwitch("AD_11");
        int currentCoolTime = (int) ((System.currentTimeMillis() - lastTime) / 1000);
        Log.i(TAG, "--CustomEvents AD_11 >> 展示插屏冷却时间默认30s coolTime：" + coolTime + " 当前冷却时间: " + currentCoolTime);
        return currentCoolTime >= coolTime;
    }

    /**
     * Guards run in order: cooldown, any video on screen, an interstitial already showing. showAd
     * is called without a prior load or readiness check, so readiness is left to the SDK.
     */
    public static void showInterstitialAd(String adId) {
        if (!canShowInster2()) {
            Log.i(TAG, "--CustomEvents >> 插屏2时间未冷却。。。");
            return;
        }
        if (rewardAndFullVideoShow) {
            return;
        }
        if (isInterstitialAdShow) {
            return;
        }
        if (null != interstitialAd) {
            Log.i(TAG, "加载并展示插屏---->");
            interstitialAd.showAd(adId);
        }
    }

    private static void autoShowBanner() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setBannerShow(true);
                    }
                }, 30000);
            }
        });
    }

    /**
     * Hides both banner slots, while showBanner only restores the first.
     */
    public static void hideBanner() {
        setBannerShow(false);
        hideBanner2();
    }

    public static void showBanner() {
        setBannerShow(true);
    }

    public static void hideBanner2() {
        setBannerShow2(false);
    }

    public static void showBanner2() {
        setBannerShow2(true);
    }


    /**
     * Uses showAd on the first banner with a fixed unit id; this is the only load the banner gets
     * here.
     */
    private static void loadBanner() {
        if (null != bannerAd) {
            Log.i(TAG, "加载并banner----> " + AdConstant.AD_BANNER_ID_IDLE);
            bannerAd.showAd(AdConstant.AD_BANNER_ID_IDLE);
        }
    }

    private static void loadBanner2() {
        if (null != bannerAd) {
            Log.i(TAG, "加载并banner2----> " + AdConstant.AD_BANNER_ID_IDLE);
            bannerAd2.showAd(AdConstant.AD_BANNER_ID_IDLE);
        }
    }

    /**
     * The flag is recorded before the null check, so a request made before the ad is ready is
     * remembered and honoured by onAdReady.
     */
    public static void setBannerShow(boolean visibility) {
        mBannerIsShow = visibility;
        if (null != bannerAd) {
            Log.i(TAG, "设置banner广告Visibility：" + visibility);
            bannerAd.setVisibility(visibility);
        }
    }

    public static void setBannerShow2(boolean visibility) {
        mBannerIsShow2 = visibility;
        if (null != bannerAd2) {
            Log.i(TAG, "设置banner2广告Visibility：" + visibility);
            bannerAd2.setVisibility(visibility);
        }
    }

    public static void hideIcon() {
        setInfeedShow(false);
    }

    /**
     * Exposes the shared show timestamp so other code can apply its own cooldown on the same
     * clock.
     */
    public static long getLastTime() {
        return lastTime;
    }

    public static void showIcon() {
        setInfeedShow(true);
    }

    /**
     * Loads and shows the icon feed in one step; a later failure or dismissal schedules the
     * 45-second retry.
     */
    public static void loadInfeedAd() {
        if (null != iconfeedAd) {
            Log.i(TAG, "加载并展示贴片----> " + AdConstant.AD_ICON_FEED_ID);
            iconfeedAd.loadAd(AdConstant.AD_ICON_FEED_ID);
            iconfeedAd.showAd(AdConstant.AD_ICON_FEED_ID);
        }
    }

    /**
     * Records the requested state first, as the banner setter does, so onAdReady respects it.
     */
    public static void setInfeedShow(boolean visibility) {
        mInfeedIsShow = visibility;
        if (null != iconfeedAd) {
            Log.i(TAG, "设置infeedicon广告Visibility：" + visibility);
            iconfeedAd.setVisibility(visibility);
        }
    }

    public static void onPause() {
    }

    public static void onResume() {
    }


    /**
     * Login results are only logged; nothing in this class waits for or depends on them.
     */
    public static void login(Activity activity) {
        HNCUnionSDK.login(activity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }
        });
    }

    private static boolean isPause = false;

    // On quit, shows a reward video with an AD_11 percent chance before the process is killed.
    public static void exitGame(final Activity activity) {
        Log.i(TAG, "--CustomEvents exitGame");
        // The quit flow runs on the UI thread because exitGame may be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HNCUnionSDK.quit(activity, new IHNQuitResultListener() {
                    @Override
                    public void onQuit() {
                        Log.i(TAG, "--CustomEvents exitGame AD_11退出游戏展示激励视频");

                        // Math.random gives [0, 100) here: with AD_11 = 30, 29.4 and 30.0 both
                        // show the video and 30.2 exits at once; AD_11 = 0 always exits directly,
                        // and 100 or more always shows the video.
                        int eventSwitch = CustomEvents.getEventSwitch("AD_11");
                        Log.i(TAG, "--CustomEvents AD_11: " + eventSwitch + " AD_11值为0时，直接退出游戏");
                        double rand = Math.random() * 100;
                        Log.i(TAG, "--CustomEvents AD_11: " + eventSwitch + " 随机值：" + rand);
                        if (eventSwitch > 0 && rand <= eventSwitch) {
                            Log.i(TAG, "--CustomEvents 随机值 <= AD_11 展示退出游戏激励视频");
                            // Both onClose and onFail end the process, so quitting follows
                            // whatever the video outcome. The second slot plays it, so the game's
                            // own reward requests on the first slot do not hold it back.
                            AdsManager.showRewardVideoAd2(AdConstant.AD_REWARDVIDEO_Exit_ID, new RewardCallback() {
                                @Override
                                public void onClose(boolean canReward) {
                                    // The activity is finished before the process is killed so it
                                    // begins closing normally first.
                                    activity.finish();
                                    Process.killProcess(Process.myPid());
                                    System.exit(0);
                                }

                                @Override
                                public void onFail() {
                                    activity.finish();
                                    Process.killProcess(Process.myPid());
                                    System.exit(0);
                                }
                            });
                        } else {
                            activity.finish();
                            Process.killProcess(Process.myPid());
                            System.exit(0);
                        }
                    }

                    // Cancelling the quit dialog leaves the game running with no ad or state
                    // change.
                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

}
