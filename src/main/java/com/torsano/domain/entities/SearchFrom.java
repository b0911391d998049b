package com.torsano.domain.entities;

import app.playback3.SearchFromCompanion;

import androidx.annotation.Keep;

import entries.EnumEntriesList;

@Keep
public enum SearchFrom {
    CLIPS_PLAYER("clipsPlayer"),
    STORIES_PLAYER("storiesPlayer"),
    /**
     * Shares the string instanceMethod with OpenedReason.INSTANCE_METHOD, though the two enums are
     * separate types.
     */
    INSTANCE_METHOD("instanceMethod");

    public static final SearchFromCompanion Companion = new SearchFromCompanion();
    
    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntriesList $ENTRIES = kotlin.enums.a_2.a(values());
    private final String serializedValue;

    SearchFrom(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public final String getSerializedValue() {
        return this.serializedValue;
    }
    
    public static EnumEntriesList getEntries() {
        return $ENTRIES;
    }
}
