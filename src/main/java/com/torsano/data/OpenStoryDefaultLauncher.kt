/*
 * Opens storyId from the given activity when invoked, using the default scope and single-story
 * playback, and passes the caller's MediaLoadingListener, reason and extras through unchanged.
 */
package com.torsano.data

import app.ads2.StorytellerDataSource
import android.app.Activity
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import java.util.HashMap
import app.storyteller.support.MediaLoadingListener

internal class OpenStoryDefaultLauncher(
    private val controller: StorytellerDataSource,
    private val activity: Activity,
    private val storyId: String?,
    private val callback: MediaLoadingListener,
    private val reason: OpenedReason,
    private val extras: HashMap<String, Any?>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Matches OpenStoryLauncher argument for argument, except that the scope is fixed to
        // DefaultScope.DEFAULT instead of being built from the controller's categories.
        controller.enterStory(
            activity,
            DefaultScope.DEFAULT,
            storyId,
            null,
            false,
            true,
            PlaybackMode.SINGLE,
            false,
            false,
            callback,
            reason,
            extras,
        )
    }
}
