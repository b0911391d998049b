/*
 * Maps each BottomSheetState to true for OpenByDelegateState or OpenByStorytellerState, and to
 * false otherwise.
 */
package app.pager

import kotlinx.coroutines.flow.FlowCollector

class PlaybackTypeCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val other = ((value as BottomSheetState) is OpenByDelegateState) ||
            (value is OpenByStorytellerState)
        downstream.emit(other)
    }
}
