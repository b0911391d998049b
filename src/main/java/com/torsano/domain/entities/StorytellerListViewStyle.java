/*
 * Three list view styles, each tied to an int; the nested Companion turns an int back into a style
 * by linear search, falling back to AUTO.
 */
package com.torsano.domain.entities;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum StorytellerListViewStyle {
    AUTO(0),
    LIGHT(1),
    DARK(2);

    public static final Companion Companion = new Companion();
    
    private static final EnumEntries<StorytellerListViewStyle> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;

    StorytellerListViewStyle(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries<StorytellerListViewStyle> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        /**
         * Returns the style with the given value, or AUTO if none matches.
         */
        @Keep
        public final StorytellerListViewStyle invoke(int value) {
            // values() returns a fresh array copy on each call, so each lookup allocates; with
            // three styles the scan makes at most three comparisons.
            StorytellerListViewStyle[] styles = values();

            for (StorytellerListViewStyle style : styles) {
                if (style.getValue() == value) {
                    return style;
                }
            }

            // Unmatched ints fall back to AUTO, so invoke(5) or invoke(-1) gives the same result
            // as invoke(0).
            return StorytellerListViewStyle.AUTO;
        }
    }
}
