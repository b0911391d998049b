package com.torsano.domain.entities.theme.builders;

import androidx.annotation.Keep;

import enumentries.EnumEntriesList;

@Keep
public enum TextCaseTheme {
    LOWER, UPPER, DEFAULT;

    private static final EnumEntriesList $ENTRIES = kotlin.enums.a_2.a(values());

    public static EnumEntriesList getEntries() {
        return $ENTRIES;
    }
}
