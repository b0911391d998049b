/*
 * Enumerates three search content filters, each bound to the string used when it is serialized.
 * getEntries returns a list built once from values(), so it follows declaration order.
 */
package com.torsano.ui.search;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ContentType {
    All("allContent"),
    CLIPS("clipsOnly"),
    STORIES("storiesOnly");

    private static final EnumEntries<ContentType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String serializedValue;

    private ContentType(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public static EnumEntries<ContentType> getEntries() {
        return $ENTRIES;
    }

    public final String getSerializedValue() {
        return this.serializedValue;
    }
}
