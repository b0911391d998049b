package com.pl.barcelona.core.compose;

import androidx.compose.ui.text.font.l_2;

/**
 * Each constant holds one family from BarcelonaFontFamilies; getEntries returns the list built
 * once from values().
 */
public enum BarcelonaFont {
    NORMAL(BarcelonaFontFamilies.normalFontFamily),
    CONDENSED(BarcelonaFontFamilies.condensedFontFamily);

    private static final fg.a_2 $ENTRIES = kotlin.enums.a_2.a(values());
    private final l_2 fontFamily;

    BarcelonaFont(l_2 fontFamily) {
        this.fontFamily = fontFamily;
    }

    public final l_2 getFontFamily() {
        return this.fontFamily;
    }

    public static fg.a_2 getEntries() {
        return $ENTRIES;
    }
}
