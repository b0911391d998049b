package com.torsano.domain.entities;

import androidx.annotation.Keep;

import entries.EnumEntriesList;

@Keep
public enum StorytellerEnvironment {
    DEV("dev"),
    STAGING("staging"),
    PRODUCTION("");

    /**
     * Built once from values(), so entries keep the order DEV, STAGING, PRODUCTION.
     */
    private static final EnumEntriesList $ENTRIES = kotlin.enums.a_2.a(values());
    private final String serializedValue;

    StorytellerEnvironment(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public final String getSerializedValue() {
        return this.serializedValue;
    }
    
    public static EnumEntriesList getEntries() {
        return $ENTRIES;
    }
}
