/*
 * Lists three movement values, UP, DOWN and SAME, and exposes them as an entries list kept in
 * declaration order.
 */
package com.pl.barcelona.matches.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EntryMovement {
    UP,
    DOWN,
    SAME;

    private static final EnumEntries<EntryMovement> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EntryMovement> getEntries() {
        return entries;
    }
}
