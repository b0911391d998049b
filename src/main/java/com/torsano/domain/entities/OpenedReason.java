/*
 * Lists opening reasons, each carrying the string it serializes to; besides a Companion and a
 * read-only entries list, it offers isDeeplink as a direct test for DEEPLINK.
 */
package com.torsano.domain.entities;

import app.playback3.OpenedReasonCompanion;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum OpenedReason {
    STORY_LIST_TAPPED("storyListTap"),
    CLIP_LIST_TAPPED("clipListTap"),
    /**
     * CATEGORY_LIST_TAP lacks the -ED of its neighbours, and STORY_AUTO_PLAYBACK serializes as
     * "automaticPlayback", so the strings cannot be derived from the names.
     */
    CATEGORY_LIST_TAP("categoryListTap"),
    CATEGORY_BACK_TAP("categoryBackTap"),
    DEEPLINK("deepLink"),
    SWIPE("swipe"),
    STORY_AUTO_PLAYBACK("automaticPlayback"),
    SEARCH_TAP("searchTap"),
    TAP("tap"),
    EMBEDDED_CLIPS_OPEN("embeddedClipsOpen"),
    RELOAD_METHOD("reloadMethod"),
    PULL_TO_REFRESH("pullToRefresh"),
    PAGE_ACTION_BUTTON("pageActionButton"),
    CLIP_ACTION_BUTTON("clipActionButton"),
    INSTANCE_METHOD("instanceMethod"),
    LOOP("loop"),
    CARD("card");

    public static final OpenedReasonCompanion Companion = new OpenedReasonCompanion();
    
    private static final EnumEntries<OpenedReason> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String serializedValue;

    OpenedReason(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public final String getSerializedValue() {
        return this.serializedValue;
    }
    
    public static EnumEntries<OpenedReason> getEntries() {
        return $ENTRIES;
    }

    /**
     * Compares by identity: true only for DEEPLINK, false for every other constant,
     * INSTANCE_METHOD included.
     */
    public final boolean isDeeplink() {
        return this == DEEPLINK;
    }
}
