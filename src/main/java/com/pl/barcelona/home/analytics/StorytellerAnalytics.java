/*
 * Declares one track call and two enums. Each constant carries a fixed serializedValue string
 * beside its name, and each enum exposes its constants as an entries list built once from
 * values().
 */
package com.pl.barcelona.home.analytics;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.torsano.domain.entities.StorytellerUserActivity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Reports Storyteller user activity to analytics, with the content types and tile sections that
 * the events carry.
 */
public interface StorytellerAnalytics {
    void track(LifecycleCoroutineScope scope, StorytellerUserActivity data, StorytellerUserActivity.EventType type);

    /**
     * Each story and reel kind, whether plain, ad or sponsored, has its own hyphenated string.
     * POLL and QUIZ also use the "story-" prefix.
     */
    enum StorytellerContentType {
        STORY("story"),
        STORY_AD("story-ad"),
        STORY_SPONSORED("story-sponsored"),
        POLL("story-poll"),
        QUIZ("story-quizz"),
        REEL("reel"),
        REEL_AD("reel-ad"),
        REEL_SPONSORED("reel-sponsored");

        private final String serializedValue;
        /**
         * Built once when the class loads, so getEntries returns the same list on every call, in
         * declaration order.
         */
        private static final EnumEntries<StorytellerContentType> $ENTRIES = EnumEntriesKt.enumEntries(StorytellerContentType.values());

        private StorytellerContentType(String serializedValue) {
            this.serializedValue = serializedValue;
        }

        public static EnumEntries<StorytellerContentType> getEntries() {
            return StorytellerContentType.$ENTRIES;
        }

        public final String getSerializedValue() {
            return this.serializedValue;
        }
    }

    enum StorytellerTileSection {
        UNKNOWN(""),
        MAIN_STORIES("stories"),
        TOP_STORIES("top-stories"),
        HERO_APP("hero-app");

        /**
         * Kept apart from the constant name, so renaming a constant leaves getSerializedValue
         * unchanged, while changing this string changes it.
         */
        private final String serializedValue;
        private static final EnumEntries<StorytellerTileSection> $ENTRIES = EnumEntriesKt.enumEntries(StorytellerTileSection.values());

        private StorytellerTileSection(String serializedValue) {
            this.serializedValue = serializedValue;
        }

        public static EnumEntries<StorytellerTileSection> getEntries() {
            return StorytellerTileSection.$ENTRIES;
        }

        public final String getSerializedValue() {
            return this.serializedValue;
        }
    }
}
