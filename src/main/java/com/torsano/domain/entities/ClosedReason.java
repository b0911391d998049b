/*
 * Enumerates closing reasons, each paired with the string it serializes to; @Keep preserves the
 * names, and a Companion plus a read-only EnumEntries list are built once when the class loads.
 */
package com.torsano.domain.entities;

import app.playback3.ClosedReasonCompanion;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum ClosedReason {
    CLOSE_BUTTON_TAPPED("closeButtonTapped"),
    BACK_BUTTON_TAPPED("backButtonTapped"),
    /**
     * NAV_BUTTON_TAPPED serializes as "backTapped", which does not match its name, so match on the
     * serialized string, not the constant name.
     */
    NAV_BUTTON_TAPPED("backTapped"),
    GESTURE("swipedDown"),
    GESTURE_LAST("swipedFinalStory"),
    GESTURE_FIRST("swipedFirstStory"),
    COMPLETED_LAST("completedFinalPage"),
    SKIPPED_LAST("skippedFinalPage"),
    PAGE_ACTION_BUTTON("pageActionButton");

    public static final ClosedReasonCompanion Companion = new ClosedReasonCompanion();
    
    private static final EnumEntries<ClosedReason> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String serializedValue;

    ClosedReason(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public final String getSerializedValue() {
        return this.serializedValue;
    }
    
    public static EnumEntries<ClosedReason> getEntries() {
        return $ENTRIES;
    }
}
