/*
 * Starts two collections in the given scope, one per player flow, and both run until the scope is
 * cancelled.
 */
package com.torsano.domain.usecases.analytics

import app.interactions.PlaybackAnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StoryEventsCollector(
    private val state: PlaybackAnalyticsTracker
) {
    fun collect(scope: CoroutineScope) {
        // A new tracker is created for each emission, so any once-only state must live on the
        // shared PlaybackAnalyticsTracker.
        state.storytellerPlayer.isPausedFlow()
            .onEach { VideoStartedTracker(state).onEnabledChanged(it) }
            .launchIn(scope)

        state.storytellerPlayer.firstFrameRenderedFlow()
            .onEach { FirstFrameRenderedTracker(state).track(it) }
            .launchIn(scope)
    }
}
