/*
 * Closes the story pager once a launch configuration result arrives. It pauses and marks the view
 * model, keeps the title, unbinds the player and finishes the activity. It then reports a
 * dismissal and runs the result's completion callback.
 */
package com.torsano.ui.pager

import android.app.Activity
import android.os.Build
import app.pager.StoryLaunchConfig
import customviews.StoryPlayer

class PlayerResultHandler(
    private val result: StoryLaunchConfig?,
    private val activity: StoryPagerActivity
) {
    suspend operator fun invoke() {
        // A null result leaves the activity and view model untouched.
        val data = result ?: return

        activity.viewModel.run {
            isPaused.value = true
            isActive = true
        }

        activity.storyTitle = data.title

        StoryPlayer.unbind(activity.storyPlayer, activity)

        activity.finish()

        // The title was just stored on the activity and is read back from it here.
        val storyName = activity.storyTitle
        val tracker = activity.viewModel.playbackTracker.value
        val playbackState = tracker.pageFlow?.value
        // A dismissal is tracked only for a current playback state that was not yet tracked and
        // only when a title is present.
        if (playbackState != null && !playbackState.wasTracked && storyName != null) {
            tracker.trackStoryDismissed(playbackState, storyName)

            // Ad stories and ad pages also start ad tracking.
            if (playbackState.story.isAd || playbackState.page.isAd) {
                tracker.launchAdTracking()
            }
        }

        // Close without a transition animation unless this is part of auto advance.
        if (!data.autoAdvance) {
            // TIRAMISU and older releases use the deprecated overridePendingTransition, and newer
            // releases set the close transition through overrideActivityTransition.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(0, 0)
            } else {
                activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
            }
        }

        // This runs last, after finishing and tracking.
        data.onCompletion()
    }
}
