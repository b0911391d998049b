/*
 * Opens a story from the given activity when this suspend function is invoked, using the default
 * scope and single-story playback, and sends loading errors to onComplete through a
 * LoadingErrorListener.
 */
package com.torsano.data

import app.ads2.StorytellerDataSource
import android.app.Activity
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import app.storyteller.support.LoadingErrorListener
import com.torsano.domain.entities.StorytellerError

internal class OpenStoryCallbackLauncher(
    private val onComplete: (StorytellerError) -> Unit,
    private val controller: StorytellerDataSource,
    private val activity: Activity,
    private val reason: OpenedReason,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Both slots where the sibling launchers put storyId are null here, and no extras are
        // passed.
        controller.enterStory(
            activity,
            DefaultScope.DEFAULT,
            null,
            null,
            false,
            true,
            PlaybackMode.SINGLE,
            false,
            false,
            LoadingErrorListener(onComplete),
            reason,
            null,
        )
    }
}
