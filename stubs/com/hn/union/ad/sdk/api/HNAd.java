/*
 * Stand-in for the HN union SDK's ad object: the ad service can't be had here and is not rebuilt.
 * Each ad is a plain placeholder labelled with its type and slot id. Banners and feeds are solid
 * blocks in the activity's window, banners along the bottom; interstitials, full-screen videos
 * and reward videos are full-screen dialogs. Every placeholder has a "Close" button that
 * dismisses it; a reward video counts as watched once it has been open 5 seconds.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {
    static final String TAG = "HNAd";
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final long REWARD_AFTER_MS = 5000;
    /** Background of each type's placeholder, in HNAdType's order; the text on it is white. */
    private static final int[] COLORS = {0xFF2E7D32, 0xFF6A1B9A, 0xFFC62828, 0xFF283593, 0xFFEF6C00};

    private final Activity activity;
    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready;
    private View block;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String id) {
        Log.i(TAG, "load " + type + " " + id);
        ready = true;
        MAIN.post(listener::onAdReady);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String id) {
        if (!ready) {
            loadAd(id);
        }
        String label = type + " " + id;
        Log.i(TAG, "show " + label);
        if (type == HNAdType.BANNER || type == HNAdType.FEED) {
            if (block == null) {
                block = placeholder(activity, label, COLORS[type.ordinal()], v -> {
                    block.setVisibility(View.GONE);
                    listener.onAdDismissed();
                });
                activity.addContentView(block, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, type == HNAdType.BANNER ? Gravity.BOTTOM : Gravity.TOP));
            }
            block.setVisibility(View.VISIBLE);
        } else {
            ready = false;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
            Runnable reward = listener::onAdReward;
            dialog.setContentView(placeholder(activity, label, COLORS[type.ordinal()], v -> {
                MAIN.removeCallbacks(reward);
                dialog.dismiss();
                listener.onAdDismissed();
            }));
            dialog.setCancelable(false);
            dialog.show();
            if (type == HNAdType.REWARDVIDEO) {
                MAIN.postDelayed(reward, REWARD_AFTER_MS);
            }
        }
        listener.onAdShow();
    }

    public void setVisibility(boolean visibility) {
        if (block != null) {
            block.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /** A solid block with its label in white and, when close is given, a "Close" button. */
    static View placeholder(Context context, String label, int color, View.OnClickListener close) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(color);
        layout.setTag(label);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        text.setPadding(24, 24, 24, 24);
        layout.addView(text);
        if (close != null) {
            Button button = new Button(context);
            button.setText("Close");
            button.setOnClickListener(close);
            layout.addView(button);
        }
        return layout;
    }
}
