package com.torsano.ui.list.clips

import kotlinx.coroutines.flow.FlowCollector

// Emits the initial feed state before any loaded data arrives.
internal suspend fun FlowCollector<BraneTraEvent>.emitBraneTra() {
        // A single event; the collector gets nothing further from here.
        emit(BaseCardView)
}
