package customviews

import kotlinx.coroutines.flow.FlowCollector

// Forwards only the values equal to [expected].
class FilteringCollector(val delegate: FlowCollector<String>, val expected: String) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // The comparison is exact string equality, so case and whitespace must match.
        if (value == expected) {
            delegate.emit(value)
        }
    }
}
