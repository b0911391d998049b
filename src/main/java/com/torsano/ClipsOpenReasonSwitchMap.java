/*
 * Builds a table that turns each Storyteller clips open reason's ordinal into a switch case
 * number; reasons not assigned here stay 0.
 */
package com.torsano;

public abstract class ClipsOpenReasonSwitchMap {
    // Maps each clips open reason's ordinal to its switch case
    public static final int[] CASE_BY_ORDINAL;

    static {
        int[] map = new int[Storyteller.StorytellerClipsOpenReason.values().length];
        // If a constant is absent at runtime, the NoSuchFieldError is caught and its slot simply
        // stays 0.
        try {
            map[Storyteller.StorytellerClipsOpenReason.DEEPLINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Storyteller.StorytellerClipsOpenReason.INSTANCE_METHOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        CASE_BY_ORDINAL = map;
    }
}
