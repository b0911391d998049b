package com.pl.barcelona.home.analytics;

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
    private static final fg.a_2 $ENTRIES = kotlin.enums.a_2.a(StorytellerAnalytics$StorytellerTileSection.values());

    private StorytellerAnalytics$StorytellerTileSection(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public static fg.a_2 getEntries() {
        return StorytellerAnalytics$StorytellerTileSection.$ENTRIES;
    }

    public final String getSerializedValue() {
        return this.serializedValue;
    }
}
