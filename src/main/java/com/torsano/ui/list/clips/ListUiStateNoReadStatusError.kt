/*
 * Wraps a failure in a SimpleActions event and emits it to the collector.
 */
package com.torsano.ui.list.clips

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<BraneTraEvent>.emitListError(e: Throwable) {
        emit(SimpleActions(e))
}
