/*
 * Builds a lookup table from StorytellerUserActivity.EventType ordinals to small case numbers, for
 * use by switch statements over that enum. The array has one slot per constant: DISMISSED_CLIP,
 * DISMISSED_AD and DISMISSED_STORY get 1, 2 and 3, and every other ordinal stays 0.
 */
package com.pl.barcelona.core.storyteller;

import com.torsano.domain.entities.StorytellerUserActivity;

public abstract class StorytellerEventTypeMap {
    public static final int[] $SwitchMap$com$storyteller$domain$entities$StorytellerUserActivity$EventType;

    static {
        int[] mapping = new int[StorytellerUserActivity.EventType.values().length];
        // Each assignment is guarded on its own, so if a constant is missing at run time the
        // NoSuchFieldError leaves only its slot at 0 and the rest still fill in.
        try {
            mapping[StorytellerUserActivity.EventType.DISMISSED_CLIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StorytellerUserActivity.EventType.DISMISSED_AD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StorytellerUserActivity.EventType.DISMISSED_STORY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$storyteller$domain$entities$StorytellerUserActivity$EventType = mapping;
    }
}
