package app.clips4

import app.ads2.BraneTra
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only feeds that are initialized. */
class ClipFilterCollector(private val downstream: ClipStateMapper) :
    FlowCollector<BraneTra> {
    override suspend fun emit(value: BraneTra) {
        // Uninitialized feeds are dropped silently, so downstream only ever sees initialized ones.
        if (value.isInitialized)
            downstream.emit(value)
    }
}
