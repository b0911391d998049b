/*
 * Lists the text case a theme can apply: LOWER, UPPER or DEFAULT, with the constants exposed
 * through a cached entry list.
 */
package com.torsano.domain.entities.theme.builders;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum TextCaseTheme {
    LOWER, UPPER, DEFAULT;

    private static final EnumEntries<TextCaseTheme> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TextCaseTheme> getEntries() {
        return $ENTRIES;
    }
}
