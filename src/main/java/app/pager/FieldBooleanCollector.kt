/*
 * Adapts a ClipItemState collector to a Boolean one by forwarding each state's isLoading.
 */
package app.pager

import app.fragment.strictmode.ClipItemState
import kotlinx.coroutines.flow.FlowCollector

class FieldBooleanCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<ClipItemState> {
    override suspend fun emit(value: ClipItemState) {
        value.let { downstream.emit(it.isLoading) }
    }
}
