package app.pager.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only true values to the downstream collector.
 */
class TrueOnlyCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // A false value returns at once without suspending on downstream.
        if (value) {
            downstream.emit(value)
        }
    }
}
