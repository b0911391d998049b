/*
 * Forwards every non-null pair unchanged and drops null values.
 */
package app.ads2

import kotlinx.coroutines.flow.FlowCollector

class NonNullPairFilter(
    private val upstream: FlowCollector<Any>
) : FlowCollector<Pair<*, *>?> {
    override suspend fun emit(value: Pair<*, *>?) {
        if (value != null) {
            upstream.emit(value)
        }
    }
}
