/* Stand-in for the HN union SDK's quit listener (the SDK can't be had here; see README). */
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
