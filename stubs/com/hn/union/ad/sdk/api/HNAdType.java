/* Stand-in for the HN union SDK's ad types (the SDK can't be had here; see README). */
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    BANNER, INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED
}
