/*
 * Forwards only true emissions to the wrapped MultiCollector; a non-Boolean value throws
 * ClassCastException.
 */
package app.timing

import kotlinx.coroutines.flow.FlowCollector

class FilterTrueCollector(val collector: MultiCollector) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val boolean = value as Boolean
        if (boolean) {
            collector.emit(value)
        }
    }
}
