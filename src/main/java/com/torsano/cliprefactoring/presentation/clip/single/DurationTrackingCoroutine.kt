/*
 * Adds up how long a clip is really viewed. While the lifecycle is RESUMED and isResumed is true,
 * it opens a timing span if none is open. Otherwise it closes any open span into totalDuration.
 * isTracking guards both branches, so repeated calls in the same state neither restart a span nor
 * count it twice.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import app.clip.state.ClipViewModel
import app.di2.NumberUtils

suspend fun DurationTrackingCoroutine(
    isResumed: Boolean,
    viewModel: ClipViewModel,
    lifecycleState: State<Lifecycle.State>
) {
    val currentState = lifecycleState.value
    val utils = NumberUtils.pattern
    val isActive = currentState == Lifecycle.State.RESUMED && isResumed
    if (isActive) {
        val tracker = viewModel.eventTracker
        if (!tracker.isTracking) {
            tracker.startTime = System.currentTimeMillis()
            tracker.isTracking = true
        }
        val clip = viewModel.clip
        // Done on every active call, pointing the clip at the same tracker object.
        clip.durationViewedManager = viewModel.eventTracker
    } else {
        val tracker = viewModel.eventTracker
        if (tracker.isTracking) {
            val previousDuration = tracker.totalDuration
            // e.g. a span started at 1000 and closed at 4500 adds 3500 ms to the total.
            val elapsed = System.currentTimeMillis() - tracker.startTime
            tracker.totalDuration = previousDuration + elapsed
            tracker.isTracking = false
        }
    }
}
