package com.torsano.ui.common

import uisupport.FlowCollectorAdapter

/**
 * FlowCollectRoutine - Flow collector wrapper routine
 *
 * **Purpose:**
 * Collects the flow through a [FlowCollectorAdapter] wrapping the given collector.
 */
suspend fun <T> FlowCollectRoutine(
    flow: kotlinx.coroutines.flow.Flow<T>,
    collector: kotlinx.coroutines.flow.FlowCollector<T>,
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flow.collect(FlowCollectorAdapter(collector))
}
