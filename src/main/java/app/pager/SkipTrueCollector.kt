/*
 * Forwards each false value downstream and drops every true, the mirror of SkipFalseCollector.
 */
package app.pager

import kotlinx.coroutines.flow.FlowCollector

class SkipTrueCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value == true) return
        downstream.emit(value)
    }
}
