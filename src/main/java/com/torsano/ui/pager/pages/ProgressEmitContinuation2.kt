package com.torsano.ui.pager.pages

import app.pager.flow.NullIfNegativeCollector

/**
 * Emits one null to the collector, suspending until emit returns.
 */
internal suspend fun progressEmitContinuation2(collector: NullIfNegativeCollector) {
    collector.emit(null)
}
