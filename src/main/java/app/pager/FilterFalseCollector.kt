package app.pager

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the false values.
class FilterFalseCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    /**
     * Any value that is not a Boolean throws ClassCastException; true values are dropped.
     */
    override suspend fun emit(value: Any) {
        if (!(value as Boolean)) downstream.emit(value)
    }
}
