package com.torsano.ui.search;

import androidx.annotation.Keep;

import kotlin.enums.a_2;

import search.ContentTypeCompanion;

@Keep
public enum ContentType {
    /**
     * The serialized string differs from the constant name, e.g. All maps to "allContent".
     */
    All("allContent"),
    CLIPS("clipsOnly"),
    STORIES("storiesOnly");

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final fg.a_2 $ENTRIES = a_2.a(values());
    public static final ContentTypeCompanion Companion = new ContentTypeCompanion();
    private final String serializedValue;

    private ContentType(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public static fg.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getSerializedValue() {
        return this.serializedValue;
    }
}
