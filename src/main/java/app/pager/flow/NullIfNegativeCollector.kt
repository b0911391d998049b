/*
 * Forwards each Int downstream, turning -1 into null; other negative values pass through
 * unchanged.
 */
package app.pager.flow

import kotlinx.coroutines.flow.FlowCollector

class NullIfNegativeCollector(
    private val downstream: FlowCollector<Int?>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        downstream.emit(
            if (value == -1) null else value
        )
    }
}
