/*
 * Opens a story from the activity in the default scope with single-story playback, reports loading
 * errors to onComplete through a LoadingErrorListener, and passes no extras.
 */
package com.torsano.data

import app.ads2.StorytellerDataSource
import android.app.Activity
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import app.storyteller.support.LoadingErrorListener
import com.torsano.domain.entities.StorytellerError

internal class OpenStoryWithCallbackLauncher(
    private val onComplete: (StorytellerError) -> Unit,
    private val controller: StorytellerDataSource,
    private val activity: Activity,
    private val storyId: String?,
    private val reason: OpenedReason,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Unlike the other launchers, storyId goes in the fourth argument while the third is null,
        // and the sixth flag is false instead of true.
        controller.enterStory(
            activity,
            DefaultScope.DEFAULT,
            null,
            storyId,
            false,
            false,
            PlaybackMode.SINGLE,
            false,
            false,
            LoadingErrorListener(onComplete),
            reason,
            null,
        )
    }
}
