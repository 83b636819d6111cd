/*
 * Stand-in for the HN union SDK's entry point (ads, sign-in and remote config), which can't be had
 * here and is not rebuilt. The lifecycle hooks have nothing to do. requestCustomData serves the
 * game's remote switches as the publisher's console would, from the JSON file that the system
 * property hn.customData names. Sign-in is not rebuilt: login answers with a failure. quit asks
 * in a plain dialog.
 */
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class HNCUnionSDK {
    public static final String CUSTOM_DATA = "hn.customData";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void attachBaseContext(Application application) {
    }

    public static void onApplicationCreate(Application application) {
    }

    public static void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
    }

    public static void onApplicationTerminate(Application application) {
    }

    public static void onApplicationLowMemory(Application application) {
    }

    public static void onMainActivityCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        String path = System.getProperty(CUSTOM_DATA);
        if (path == null) {
            MAIN.post(() -> listener.onFail("no remote data: " + CUSTOM_DATA + " is not set"));
            return;
        }
        try {
            String data = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            MAIN.post(() -> listener.onSuccess(data));
        } catch (IOException e) {
            MAIN.post(() -> listener.onFail("no remote data: " + e));
        }
    }

    public static void login(Activity activity, IHNELoginResultListener listener) {
        MAIN.post(() -> listener.onFailure("sign-in is not available in this stand-in"));
    }

    public static void quit(Activity activity, IHNQuitResultListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> listener.onQuit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .setCancelable(false)
                .show();
    }
}
