/*
 * Checks TranslateCH.getText, which maps English UI text to Chinese, and its helpers for English
 * text. Tags, a leading dollar sign, line breaks, tabs and leading spaces are cleaned off before
 * the table lookup, and text with no match comes back cleaned but still in English.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.ch.TranslateCH;

import org.junit.Test;

/** The UI text that TranslateCH puts into Chinese. */
public class TranslateCHTest extends GameTestBase {
    @Test
    public void tableEntriesAreTranslated() {
        assertEquals("奖金", TranslateCH.getText("BONUS!"));
        assertEquals("地图", TranslateCH.getText("Map"));
        assertEquals("哇，我找到了", TranslateCH.getText("WOW I FOUND A "));
        assertEquals("解锁", TranslateCH.getText("Unlock"));
    }

    @Test
    public void textIsCleanedBeforeTheLookup() {
        assertEquals("商店", TranslateCH.getText("<b>SHOP</b>"));
        assertEquals("免费", TranslateCH.getText("$FREE"));
        assertEquals("每日奖励", TranslateCH.getText("Daily\n Reward"));
        assertEquals("全部领取", TranslateCH.getText("Claim\tAll"));
        assertEquals("音乐", TranslateCH.getText("    Music"));
        assertEquals("Nice try", TranslateCH.getText("<i>Nice try</i>\n"));
    }

    @Test
    public void loadingAndSpritesAreKept() {
        assertEquals("加载中...", TranslateCH.getText("Loading..."));
        // A sprite tag is left whole instead of being stripped like other tags.
        assertEquals("<sprite name=coin> 5", TranslateCH.getText("<sprite name=coin> 5"));
    }

    @Test
    public void numbersArePlacedInTheChinesePhrase() {
        assertEquals("等级 12", TranslateCH.getText("LVL 12"));
        assertEquals("捕捉5条小丑鱼", TranslateCH.getText("Catch 5 Clownfish"));
        // Only phrases that the table knows get the number placed in them, so this one stays in
        // English.
        assertEquals("Win 3 times", TranslateCH.getText("Win 3 times"));
    }

    @Test
    public void englishIsFoundAndRemoved() {
        // removeEn drops tags and Latin letters but keeps spaces, digits and Chinese.
        assertEquals(" 5", TranslateCH.removeEn("<b>Hi</b> 5"));
        assertEquals(" 等级", TranslateCH.removeEn("LV 等级"));
        assertEquals("等级", TranslateCH.removeEn("等级"));
        // Whatever its name suggests, isENChar is false for plain English here and true for text
        // that holds Chinese characters.
        assertFalse(TranslateCH.isENChar("Hello"));
        assertTrue(TranslateCH.isENChar("等级"));
        assertTrue(TranslateCH.isENChar("LV 等级"));
    }
}
