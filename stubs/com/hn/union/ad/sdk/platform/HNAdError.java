/* Stand-in for the HN union SDK's ad error (the SDK can't be had here; see README). */
package com.hn.union.ad.sdk.platform;

public class HNAdError {
    private final String reason;

    public HNAdError(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return reason;
    }
}
