/*
 * Unchecked exception reporting a Storyteller ad fetch error, with one shared INSTANCE built when
 * the class loads.
 */
package com.torsano.data.ads;

public final class StorytellerAdsFetchFailure extends RuntimeException {
    public static final StorytellerAdsFetchFailure INSTANCE = new StorytellerAdsFetchFailure();

    public StorytellerAdsFetchFailure() {
        super("Error fetching storyteller ads");
    }
}
