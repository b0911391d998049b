package com.torsano.domain.entities;

import app.playback3.PlaybackModeLookup;

import androidx.annotation.Keep;

import entries.EnumEntriesList;

@Keep
public enum PlaybackMode {
    LIST("list"),
    /**
     * SINGLE writes singleStory, so mode strings can't be derived by lowercasing constant names.
     */
    SINGLE("singleStory"),
    CLIP("clip");

    public static final PlaybackModeLookup Companion = new PlaybackModeLookup();
    
    private static final EnumEntriesList $ENTRIES = kotlin.enums.a_2.a(values());
    private final String mode;

    PlaybackMode(String mode) {
        this.mode = mode;
    }

    public final String getMode() {
        return this.mode;
    }

    public static EnumEntriesList getEntries() {
        return $ENTRIES;
    }
}
