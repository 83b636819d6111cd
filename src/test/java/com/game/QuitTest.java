/*
 * Checks the back key's quit dialog: cancel keeps the game running, and quit ends the process
 * either at once or after the exit reward video, as AD_11 decides. exits traps System.exit, so
 * false means the process would still be running.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.game.app.GameActivity;

import org.junit.Test;

/** Leaving the game by the back key, which asks in the SDK's quit dialog; each quit that plays the exit video has a process of its own. */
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
        // AD_11 at 0 means no exit video, so the positive answer exits straight away.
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
        // While the exit video is open the activity is not finishing; only its Close ends the
        // process.
        assertFalse(game.isFinishing());
        assertTrue(exits(GameTestBase::closeFullScreenAd));
        assertTrue(game.isFinishing());
    }

    /**
     * Sends only a back key-down, then runs the posted tasks so the quit dialog is up before
     * answer looks for it.
     */
    private static void pressBack(GameActivity game) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
    }
}
