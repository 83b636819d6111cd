package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.game.ad.AdInterface;
import com.game.app.GameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Leaving the game: the back key, and AdInterface.exitGame, ask in the SDK's quit dialog. */
public class QuitTest extends GameTestBase {
    @Test
    public void cancelKeepsTheGameRunning() {
        GameActivity game = startGame();
        pressBack(game);
        assertFalse(exits(() -> answer(DialogInterface.BUTTON_NEGATIVE)));
        assertFalse(game.isFinishing());
    }

    @Test
    public void quitWithoutTheExitVideoEndsTheProcessAtOnce() {
        GameActivity game = startGame();
        switches("AD_11", "0");
        pressBack(game);
        assertTrue(exits(() -> answer(DialogInterface.BUTTON_POSITIVE)));
        assertTrue(game.isFinishing());
    }

    @Test
    public void quitWithTheExitVideoEndsTheProcessWhenTheVideoCloses() {
        GameActivity game = startGame();
        switches("AD_11", "100");
        pressBack(game);
        assertFalse(exits(() -> answer(DialogInterface.BUTTON_POSITIVE)));
        assertEquals(EXIT_REWARD, fullScreenAd());
        assertFalse(game.isFinishing());
        assertTrue(exits(GameTestBase::closeFullScreenAd));
        assertTrue(game.isFinishing());
    }

    @Test
    public void exitGameShowsTheSecondRewardSlotByAd9() {
        GameActivity game = startGame();
        switches("AD_9", "0");
        AdInterface.exitGame(game);
        assertTrue(exits(() -> answer(DialogInterface.BUTTON_POSITIVE)));
        assertTrue(game.isFinishing());

        game = startGame();
        switches("AD_9", "100");
        AdInterface.exitGame(game);
        assertFalse(exits(() -> answer(DialogInterface.BUTTON_POSITIVE)));
        assertEquals(EXIT_REWARD, fullScreenAd());
        assertTrue(exits(GameTestBase::closeFullScreenAd));
        assertTrue(game.isFinishing());
    }

    private static void pressBack(GameActivity game) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
    }

    private static void answer(int button) {
        AlertDialog quit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        quit.getButton(button).performClick();
        idle(0);
    }
}
