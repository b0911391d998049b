package com.pl.barcelona.home.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The tile sections that can be reported to analytics. Each one carries the exact string that is
 * sent.
 */
public enum StorytellerAnalytics$StorytellerTileSection {
    /**
     * UNKNOWN is the only entry without a named section string.
     */
    UNKNOWN(""),
    MAIN_STORIES("stories"),
    TOP_STORIES("top-stories"),
    HERO_APP("hero-app");

    /**
     * The string used on the wire. Renaming the constant does not change it, but editing this
     * value does.
     */
    private final String serializedValue;
    private static final EnumEntries<StorytellerAnalytics$StorytellerTileSection> $ENTRIES = EnumEntriesKt.enumEntries(StorytellerAnalytics$StorytellerTileSection.values());

    private StorytellerAnalytics$StorytellerTileSection(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public static EnumEntries<StorytellerAnalytics$StorytellerTileSection> getEntries() {
        return StorytellerAnalytics$StorytellerTileSection.$ENTRIES;
    }

    public final String getSerializedValue() {
        return this.serializedValue;
    }
}
