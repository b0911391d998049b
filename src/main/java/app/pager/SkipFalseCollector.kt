package app.pager

import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops false values, so only true reaches downstream.
 */
class SkipFalseCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value == false) return
        downstream.emit(value)
    }
}
