package app.pager

import app.ads2.PageChangeRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters [PageChangeRequest] by matching the request's story ID against this Fragment's
 * story ID. Only requests targeting this specific story pass through to [downstream].
 */
class StoryIdMatchFilter(
    val downstream: FlowCollector<PageChangeRequest>,
    val owner: StoryFragment,
) : FlowCollector<PageChangeRequest> {

    /**
     * Requests for any other story are dropped, so each StoryFragment only reacts to page changes
     * of its own story.
     */
    override suspend fun emit(value: PageChangeRequest) {
        if (value.page.storyId == owner.storyIdLazy.value) {
            downstream.emit(value)
        }
    }
}
