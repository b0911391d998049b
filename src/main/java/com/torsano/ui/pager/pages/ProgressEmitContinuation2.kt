/*
 * Emits a single null into the collector, treating it as a FlowCollector of nullable Int.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.NullIfNegativeCollector
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun progressEmitContinuation2(collector: NullIfNegativeCollector) {
    @Suppress("UNCHECKED_CAST")
    (collector as FlowCollector<Int?>).emit(null)
}
