/*
 * Lists whether a theme supports light mode, dark mode or both, exposing the constants through a
 * cached entry list.
 */
package com.torsano.domain.entities.theme.builders;

import kotlin.enums.EnumEntries;

public enum ThemeType {
    LIGHT_ONLY, DARK_ONLY, LIGHT_AND_DARK;

    private static final EnumEntries<ThemeType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ThemeType> getEntries() {
        return $ENTRIES;
    }
}
