package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.game.ad.sdk.CustomEvents;
import com.game.app.GameActivity;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game as Android does and reads what a person would see. Each test class runs in a
 * process of its own (surefire's reuseForks=false), as the app does; the ads live in the window of
 * the first GameActivity of that process, where AdsManager keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    static final String BANNER = "BANNER 1000004078";
    static final String ICON = "FEED 1000004085";
    static final String FEED = "FEED 1000004077";
    static final String INTERSTITIAL = "INTERSTITIAL 1000004083";
    static final String FULL_VIDEO = "FULLVIDEO 1000004076";
    static final String REWARD = "REWARDVIDEO 1000004081";
    static final String EXIT_REWARD = "REWARDVIDEO 1000004086";

    /** The custom data that the build points the SDK at: stubs/custom_data.json. */
    static final String REMOTE_DATA = System.getProperty(HNCUnionSDK.CUSTOM_DATA);

    private static GameActivity adActivity;
    /** The lifecycle of the GameActivity launched last. */
    static ActivityController<GameActivity> controller;

    @Before
    public void serveTheRemoteData() {
        System.setProperty(HNCUnionSDK.CUSTOM_DATA, REMOTE_DATA);
    }

    /** Creates GameActivity from this intent, as Android does. */
    static GameActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        GameActivity game = controller.get();
        if (adActivity == null) {
            adActivity = game;
        }
        return game;
    }

    /** Creates GameActivity, lifts the loading overlay as Unity does, and lets the remote switches and the delayed ad loads arrive. */
    static GameActivity startGame() {
        GameActivity game = launch(null);
        GameActivity.hideUnitySplash();
        idle(2000);
        return game;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void idleTo(long uptimeMillis) {
        idle(uptimeMillis - SystemClock.uptimeMillis());
    }

    /**
     * Sets the remote switches, as id and value pairs, from now on and in the custom data that the
     * SDK serves to the next GameActivity.
     */
    static void switches(String... idsAndValues) {
        StringBuilder events = new StringBuilder();
        for (int i = 0; i < idsAndValues.length; i += 2) {
            events.append(i == 0 ? "" : ",").append("{\"eventId\":\"").append(idsAndValues[i])
                    .append("\",\"eventSwitch\":true,\"eventValue\":\"").append(idsAndValues[i + 1]).append("\"}");
        }
        String data = "{\"customEvents\":[" + events + "]}";
        try {
            File file = File.createTempFile("custom_data", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
            System.setProperty(HNCUnionSDK.CUSTOM_DATA, file.getPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CustomEvents.initCustomEvents(data);
    }

    /** Whether the action ends the process: System.exit is trapped, and the action stops there. */
    static boolean exits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            return false;
        } catch (RuntimeException e) {
            for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                if (cause instanceof SecurityException && "exit 0".equals(cause.getMessage())) {
                    return true;
                }
            }
            throw e;
        } finally {
            System.setSecurityManager(before);
        }
    }

    /** Whether a banner or feed placeholder with this label is visible. */
    static boolean shown(String label) {
        return !visibleBlocks(label).isEmpty();
    }

    /** Clicks "Close" on the visible banner or feed placeholder with this label. */
    static void closeBlock(String label) {
        for (View block : visibleBlocks(label)) {
            ((ViewGroup) block).getChildAt(1).performClick();
        }
    }

    private static List<View> visibleBlocks(String label) {
        List<View> visible = new ArrayList<>();
        for (View block : blocks(adActivity.getWindow().getDecorView(), label, new ArrayList<>())) {
            if (block.getVisibility() == View.VISIBLE) {
                visible.add(block);
            }
        }
        return visible;
    }

    private static List<View> blocks(View view, String label, List<View> found) {
        if (label.equals(view.getTag())) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                blocks(((ViewGroup) view).getChildAt(i), label, found);
            }
        }
        return found;
    }

    /** The label of the full-screen ad on screen, or null. */
    static String fullScreenAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return (String) content.getTag();
    }

    /** Clicks "Close" on the full-screen ad on screen. */
    static void closeFullScreenAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(1).performClick();
        idle(0);
    }

    /** Answers the SDK's quit dialog with this button. */
    static void answer(int button) {
        AlertDialog quit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        quit.getButton(button).performClick();
        idle(0);
    }

    static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
