/*
 * Unchecked exception for a failed Storyteller ad fetch; INSTANCE is created once at class load.
 */
package com.torsano.data;

public final class StorytellerAdsFetchError extends RuntimeException {
    public static final StorytellerAdsFetchError INSTANCE = new StorytellerAdsFetchError();

    public StorytellerAdsFetchError() {
        super("Error fetching storyteller ads");
    }
}
