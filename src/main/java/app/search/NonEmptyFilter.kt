/*
 * For each text it receives, tells the downstream collector whether that text is non-empty.
 */
package app.search

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyFilter(private val downstream: FlowCollector<Boolean>) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        downstream.emit(value.isNotEmpty())
    }
}
