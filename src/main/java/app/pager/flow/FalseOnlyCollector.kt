package app.pager.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only false values to the downstream collector.
 */
class FalseOnlyCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // A true value returns at once without suspending on downstream.
        if (!value) {
            downstream.emit(value)
        }
    }
}
