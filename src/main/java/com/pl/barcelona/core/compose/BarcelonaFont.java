/*
 * Enumerates two font choices, each carrying a FontFamily taken from BarcelonaFontFamilies when
 * the enum initializes; getFontFamily reads it back, and getEntries returns a list of every
 * constant.
 */
package com.pl.barcelona.core.compose;

import androidx.compose.ui.text.font.FontFamily;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BarcelonaFont {
    NORMAL(BarcelonaFontFamilies.normalFontFamily),
    CONDENSED(BarcelonaFontFamilies.condensedFontFamily);

    /**
     * Built once from values(), so getEntries hands back the same list on each call instead of a
     * fresh array copy.
     */
    private static final EnumEntries<BarcelonaFont> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final FontFamily fontFamily;

    BarcelonaFont(FontFamily fontFamily) {
        this.fontFamily = fontFamily;
    }

    public final FontFamily getFontFamily() {
        return this.fontFamily;
    }

    public static EnumEntries<BarcelonaFont> getEntries() {
        return $ENTRIES;
    }
}
