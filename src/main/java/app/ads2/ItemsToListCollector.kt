/*
 * Maps each emitted list of read states to the list of their stories, keeping the order, and
 * forwards that list.
 */
package app.ads2

import kotlinx.coroutines.flow.FlowCollector

class ItemsToListCollector(
    private val upstream: FlowCollector<Any>
) : FlowCollector<kotlin.collections.List<StoryReadState>> {
    override suspend fun emit(value: kotlin.collections.List<StoryReadState>) {
        val list = value.map { it.story }
        upstream.emit(list)
    }
}
