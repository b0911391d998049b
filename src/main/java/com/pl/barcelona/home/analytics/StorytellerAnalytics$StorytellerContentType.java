package com.pl.barcelona.home.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The content types that can be reported to analytics. Each one carries the exact string that is
 * sent.
 */
public enum StorytellerAnalytics$StorytellerContentType {
    STORY("story"),
    STORY_AD("story-ad"),
    STORY_SPONSORED("story-sponsored"),
    POLL("story-poll"),
    QUIZ("story-quizz"),
    REEL("reel"),
    REEL_AD("reel-ad"),
    REEL_SPONSORED("reel-sponsored");

    /**
     * The string used on the wire. Renaming the constant does not change it, but editing this
     * value does.
     */
    private final String serializedValue;
    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final EnumEntries<StorytellerAnalytics$StorytellerContentType> $ENTRIES = EnumEntriesKt.enumEntries(StorytellerAnalytics$StorytellerContentType.values());

    private StorytellerAnalytics$StorytellerContentType(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public static EnumEntries<StorytellerAnalytics$StorytellerContentType> getEntries() {
        return StorytellerAnalytics$StorytellerContentType.$ENTRIES;
    }

    public final String getSerializedValue() {
        return this.serializedValue;
    }
}
