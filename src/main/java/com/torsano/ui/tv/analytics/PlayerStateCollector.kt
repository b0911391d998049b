/*
 * Feeds every event from the player's event flow into a ClipLoopEmitter bound to the analytics
 * service; collect suspends until the flow completes or the coroutine is cancelled.
 */
package com.torsano.ui.tv.analytics

import app.timing.ClipLoopEmitter
import app.timing.ClipTvAnalyticsServiceImpl
import customviews.StorytellerPlayerImpl
import kotlinx.coroutines.CoroutineScope

class PlayerStateCollector(
    private val state: ClipTvAnalyticsServiceImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (state.player as StorytellerPlayerImpl).eventsFlow.collect(ClipLoopEmitter(state))
    }
}
