/* Stand-in for the HN union SDK's remote-data listener (the SDK can't be had here; see README). */
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String data);

    void onFail(String reason);
}
