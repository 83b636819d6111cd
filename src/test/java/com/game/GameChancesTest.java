/*
 * Checks that Game_1, Game_2 and Game_4 are chances in hundred for jumpSea, shwoUpdateLevel and
 * gameingShow: at 0 each answers false, and at 100 each answers true, whatever chance decides.
 */
package com.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.app.AdsManager;

import org.junit.Test;

/** The game's chances, asked by Unity: Game_1, Game_2 and Game_4 in hundred. */
public class GameChancesTest extends GameTestBase {
    @Test
    public void zeroNeverAndHundredAlways() {
        switches("Game_1", "0", "Game_2", "0", "Game_4", "0");
        assertFalse(AdsManager.jumpSea());
        assertFalse(AdsManager.shwoUpdateLevel());
        assertFalse(AdsManager.gameingShow());

        switches("Game_1", "100", "Game_2", "100", "Game_4", "100");
        assertTrue(AdsManager.jumpSea());
        assertTrue(AdsManager.shwoUpdateLevel());
        assertTrue(AdsManager.gameingShow());
    }
}
