package com.torsano.domain.entities.theme.builders;

import enumentries.EnumEntriesList;

public enum ThemeType {
    LIGHT_ONLY, DARK_ONLY, LIGHT_AND_DARK;

    /**
     * Built once from values(), so getEntries returns the same object each call.
     */
    private static final EnumEntriesList $ENTRIES = kotlin.enums.a_2.a(values());

    public static EnumEntriesList getEntries() {
        return $ENTRIES;
    }
}
