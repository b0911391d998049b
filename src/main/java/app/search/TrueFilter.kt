/*
 * Passes each nullable Boolean downstream as true only when it is true. Both null and false become
 * false.
 */
package app.search

import kotlinx.coroutines.flow.FlowCollector

class TrueFilter(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        downstream.emit(value == true)
    }
}
