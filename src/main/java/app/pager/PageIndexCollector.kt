/*
 * Adapts a ClipItemState collector to an Int one by forwarding each state's pageIndex.
 */
package app.pager

import app.fragment.strictmode.ClipItemState
import kotlinx.coroutines.flow.FlowCollector

class PageIndexCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<ClipItemState> {
    override suspend fun emit(value: ClipItemState) {
        value.let { downstream.emit(it.pageIndex) }
    }
}
