/*
 * Pairs each of three environments with a serialized string and exposes all constants through a
 * read-only EnumEntries list; unlike the other enums here, it has no Companion.
 */
package com.torsano.domain.entities;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum StorytellerEnvironment {
    DEV("dev"),
    STAGING("staging"),
    PRODUCTION("");

    private static final EnumEntries<StorytellerEnvironment> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String serializedValue;

    StorytellerEnvironment(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public final String getSerializedValue() {
        return this.serializedValue;
    }
    
    public static EnumEntries<StorytellerEnvironment> getEntries() {
        return $ENTRIES;
    }
}
