/*
 * Three playback modes, each mapped to a string from getMode; the Companion is the shared
 * PlaybackModeLookup.INSTANCE, not a new object.
 */
package com.torsano.domain.entities;

import app.playback3.PlaybackModeLookup;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum PlaybackMode {
    LIST("list"),
    /**
     * SINGLE's string is "singleStory", not "single".
     */
    SINGLE("singleStory"),
    CLIP("clip");

    public static final PlaybackModeLookup Companion = PlaybackModeLookup.INSTANCE;
    
    private static final EnumEntries<PlaybackMode> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String mode;

    PlaybackMode(String mode) {
        this.mode = mode;
    }

    public final String getMode() {
        return this.mode;
    }

    public static EnumEntries<PlaybackMode> getEntries() {
        return $ENTRIES;
    }
}
