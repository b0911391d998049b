/*
 * Enumerates the kinds of multimedia page, each paired with the string used for it when
 * serialized; the strings need not match the names, as QUIZ maps to triviaQuiz.
 */
package com.torsano.domain.entities.pages;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;


@Keep
public enum MultimediaPageType {
    IMAGE_OR_VIDEO("image_or_video"),
    POLL("poll"),
    QUIZ("triviaQuiz"),
    EMPTY("empty");

    /**
     * Built once from values() and returned by getEntries.
     */
    private static final EnumEntries<MultimediaPageType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String serializedValue;

    public final String getSerializedValue() {
        return serializedValue;
    }

    MultimediaPageType(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public static EnumEntries<MultimediaPageType> getEntries() {
        return $ENTRIES;
    }
}
