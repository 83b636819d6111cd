/*
 * Checks that GameActivity.isPet is true on a fresh launch and that savePet turns it false, both
 * in memory and under the pet key of the data preferences, read here with a default of true.
 */
package com.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.game.app.GameActivity;

import org.junit.Test;

/** The pet flag that Unity reads and clears. */
public class PetTest extends GameTestBase {
    @Test
    public void petIsTrueUntilSaved() {
        GameActivity game = launch(null);
        assertTrue(GameActivity.isPet());
        GameActivity.savePet();
        assertFalse(GameActivity.isPet());
        assertFalse(game.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("pet", true));
    }
}
