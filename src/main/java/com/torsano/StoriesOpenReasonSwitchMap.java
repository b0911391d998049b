/*
 * Builds a table that maps each Storyteller stories open reason's ordinal to a switch case number,
 * leaving unassigned reasons at 0.
 */
package com.torsano;

public abstract class StoriesOpenReasonSwitchMap {
    // Maps each stories open reason's ordinal to its switch case
    public static final int[] CASE_BY_ORDINAL;

    static {
        int[] map = new int[Storyteller.StorytellerStoriesOpenReason.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is caught so its slot keeps
        // 0.
        try {
            map[Storyteller.StorytellerStoriesOpenReason.DEEPLINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Storyteller.StorytellerStoriesOpenReason.INSTANCE_METHOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        CASE_BY_ORDINAL = map;
    }
}
