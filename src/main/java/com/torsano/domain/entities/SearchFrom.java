/*
 * Names where a search started, pairing each constant with its serialized string; a
 * SearchFromCompanion and a read-only EnumEntries list are built once at class load.
 */
package com.torsano.domain.entities;

import app.playback3.SearchFromCompanion;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum SearchFrom {
    CLIPS_PLAYER("clipsPlayer"),
    STORIES_PLAYER("storiesPlayer"),
    /**
     * Serializes to "instanceMethod", the same string OpenedReason.INSTANCE_METHOD uses.
     */
    INSTANCE_METHOD("instanceMethod");

    public static final SearchFromCompanion Companion = new SearchFromCompanion();
    
    private static final EnumEntries<SearchFrom> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String serializedValue;

    SearchFrom(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public final String getSerializedValue() {
        return this.serializedValue;
    }
    
    public static EnumEntries<SearchFrom> getEntries() {
        return $ENTRIES;
    }
}
