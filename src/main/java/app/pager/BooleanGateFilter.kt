package app.pager

import kotlinx.coroutines.flow.FlowCollector

/** Passes `false` values downstream only while [StoryFragment.isAttached] is set. */
class BooleanGateFilter(
    val downstream: FlowCollector<Any?>,
    val owner: StoryFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val boolValue = value as Boolean
        // True values are never passed; false passes only while the Fragment is attached.
        if (!boolValue && owner.isAttached) downstream.emit(boolValue)
    }
}
