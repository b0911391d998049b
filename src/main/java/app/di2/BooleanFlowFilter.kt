/*
 * Lets a Boolean collector accept Any? values by casting each emitted value to Boolean.
 */
package app.di2

import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowFilter(private val downstream: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as Boolean)
    }
}
