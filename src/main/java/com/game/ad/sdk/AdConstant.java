/*
 * Holds string constants for an analytics app key and ad placement ids, one per placement purpose:
 * splash, banner, feed, icon feed, reward video, full-screen video and interstitials.
 */
package com.game.ad.sdk;

public class AdConstant {

    /** umeng key */
    public static final String UMENG_APPKEY ="YOUR_UMENG_APPKEY";

    /**
     * These static final literals are compile-time constants, so Java inlines them into calling
     * classes, which must be recompiled after a value changes.
     */
    public static final String AD_SPLASH_ID = "1000004079";//开屏广告id
    /**
     * The idle and in-game banner constants carry the same id string.
     */
    public static final String AD_BANNER_ID_IDLE = "1000004078";//Banner广告id
    public static final String AD_BANNER_ID_GAME = "1000004078";//点击banner重连广告id
    public static final String AD_FEED_ID = "1000004077";//信息流
    public static final String AD_ICON_FEED_ID = "1000004085";//icon信息流
    public static final String AD_REWARDVIDEO_ID = "1000004081";//视频广告id
    public static final String AD_REWARDVIDEO_Exit_ID = "1000004086";//游戏退出激励视频
    public static final String AD_FULLVIDEO_ID = "1000004076";//全屏视频广告id
    /**
     * The three interstitial ids split by trigger: automatic, game over, and full UI.
     */
    public static final String AD_INTERSTITIAL_ID_AUTO = "1000004083";//插屏广告id 自动
    public static final String AD_INTERSTITIAL_ID_GAME_OVER = "1000004082";//插屏广告id 游戏结束
    public static final String AD_INTERSTITIAL_ID_ALL_UI = "1000004084";//插屏广告id 游戏全UI
}
