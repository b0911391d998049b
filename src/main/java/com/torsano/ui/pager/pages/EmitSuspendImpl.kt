/*
 * Emits a single null into the collector, treating it as a FlowCollector of nullable Boolean.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.FalseOnlyCollector
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitSuspendImpl(collector: FalseOnlyCollector) {
    @Suppress("UNCHECKED_CAST")
    (collector as FlowCollector<Boolean?>).emit(null)
}
