/*
 * Collects the player's paused-state flow, sending each value through FilterTrueCollector into a
 * MultiCollector that shares this analytics service.
 */
package com.torsano.ui.tv.analytics

import app.timing.ClipTvAnalyticsServiceImpl
import app.timing.FilterTrueCollector
import app.timing.MultiCollector
import customviews.StorytellerPlayerImpl
import kotlinx.coroutines.CoroutineScope

class PlayerEventCollector(
    private val state: ClipTvAnalyticsServiceImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the service's player is any other implementation.
        val player = state.player as StorytellerPlayerImpl
        player.isPausedFlow.collect(FilterTrueCollector(MultiCollector(state, 0)))
    }
}
