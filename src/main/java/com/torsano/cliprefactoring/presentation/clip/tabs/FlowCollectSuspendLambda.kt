/*
 * A suspending block that collects the events flow of the clip list parameters into a
 * MultiCollector built around the swipe state.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import app.audio.ClipListParams
import kotlinx.coroutines.CoroutineScope
import ui.swipe.SwipeState
import app.timing.MultiCollector

internal class FlowCollectSuspendLambda(
    private val flowHolder: ClipListParams,
    private val collector: SwipeState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used, and this call suspends for as long as the collection
        // runs.
        flowHolder.events.collect(
            MultiCollector(collector, 15)
        )
    }
}
