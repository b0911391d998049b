package app.pager

import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters [Story] emissions by story ID match. Only stories matching this Fragment's own
 * story ID pass through to [downstream].
 */
class StoryMatchFilter(
    val downstream: FlowCollector<Story>,
    val owner: StoryFragment,
) : FlowCollector<Story> {

    /**
     * Stories with any other ID are dropped, so this Fragment only sees its own story.
     */
    override suspend fun emit(value: Story) {
        if (value.id == owner.storyIdLazy.value) {
            downstream.emit(value)
        }
    }
}
