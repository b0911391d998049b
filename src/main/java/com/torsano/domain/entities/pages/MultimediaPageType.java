package com.torsano.domain.entities.pages;

import androidx.annotation.Keep;

import enumentries.EnumEntriesList;

import kotlin.enums.a_2;

@Keep
public enum MultimediaPageType {
    IMAGE_OR_VIDEO("image_or_video"),
    POLL("poll"),
    /**
     * QUIZ is serialized as "triviaQuiz" rather than its lowercased name, so match on
     * serializedValue, not the constant name.
     */
    QUIZ("triviaQuiz"),
    EMPTY("empty");

    private static final EnumEntriesList $ENTRIES = a_2.a(values());
    private final String serializedValue;

    public final String getSerializedValue() {
        return serializedValue;
    }

    MultimediaPageType(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public static EnumEntriesList getEntries() {
        return $ENTRIES;
    }
}
