/*
 * Opens storyId from the activity within a CategoryScope built from the controller's categories.
 * Every other argument is the same as in OpenStoryDefaultLauncher: the fixed flags, the listener,
 * the reason and the extras.
 */
package com.torsano.data

import app.ads2.StorytellerDataSource
import android.app.Activity
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import java.util.HashMap
import app.storyteller.support.MediaLoadingListener

internal class OpenStoryLauncher(
    private val controller: StorytellerDataSource,
    private val activity: Activity,
    private val storyId: String?,
    private val callback: MediaLoadingListener,
    private val reason: OpenedReason,
    private val extras: HashMap<String, Any?>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Categories are read on each invocation, so a launcher built earlier uses whatever
        // categories the controller holds when it actually runs.
        val scope = CategoryScope(controller.categories)
        controller.enterStory(
            activity,
            scope,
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
