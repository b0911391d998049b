/*
 * Enumerates four search sort orders, each bound to the string used when it is serialized, with
 * the entries list built once from values() in declaration order.
 */
package com.torsano.ui.search;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SortOrder {
    RELEVANCE("relevance"),
    /**
     * The serialized value, published, differs from the constant name DATE.
     */
    DATE("published"),
    LIKES("likeCount"),
    SHARES("shareCount");

    public static final long THROTTLE_DELAY = 200;
    private static final EnumEntries<SortOrder> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String serializedValue;

    private SortOrder(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public static EnumEntries<SortOrder> getEntries() {
        return $ENTRIES;
    }

    public final String getSerializedValue() {
        return this.serializedValue;
    }
}
