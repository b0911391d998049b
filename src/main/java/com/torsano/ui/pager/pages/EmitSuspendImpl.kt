package com.torsano.ui.pager.pages

import app.pager.flow.FalseOnlyCollector

/**
 * Emits a single null to the collector, then returns.
 */
internal suspend fun emitSuspendImpl(collector: FalseOnlyCollector) {
    collector.emit(null)
}
