/*
 * Checks that AdInterface.exitGame asks in the quit dialog and that AD_9 decides whether the exit
 * reward video plays first. With AD_9 at 0, the positive answer calls System.exit at once; with
 * AD_9 at 100, exit comes only when that video closes.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.game.ad.AdInterface;
import com.game.app.GameActivity;

import org.junit.Test;

/** Leaving the game by Unity's AdInterface.exitGame, in a process of its own as its exit video plays. */
public class ExitGameTest extends GameTestBase {
    @Test
    public void exitGameShowsTheSecondRewardSlotByAd9() {
        GameActivity game = startGame();
        switches("AD_9", "0");
        AdInterface.exitGame(game);
        assertTrue(exits(() -> answer(DialogInterface.BUTTON_POSITIVE)));
        assertTrue(game.isFinishing());

        // A second launch in the same process, whose ads still live in the first activity's
        // window.
        game = startGame();
        switches("AD_9", "100");
        AdInterface.exitGame(game);
        assertFalse(exits(() -> answer(DialogInterface.BUTTON_POSITIVE)));
        assertEquals(EXIT_REWARD, fullScreenAd());
        assertTrue(exits(GameTestBase::closeFullScreenAd));
        assertTrue(game.isFinishing());
    }
}
