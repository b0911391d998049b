package com.torsano.ui.common


/**
 * FlowCollectRoutine - Flow collector wrapper routine
 *
 * **Purpose:**
 * Collects the flow into the given collector.
 */
suspend fun <T> FlowCollectRoutine(
    flow: kotlinx.coroutines.flow.Flow<T>,
    collector: kotlinx.coroutines.flow.FlowCollector<T>,
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flow.collect(collector)
}
