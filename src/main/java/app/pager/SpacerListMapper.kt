package app.pager

import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector

/** Adds spacer entries at the start and end of the stories list. */
class SpacerListMapper(
    val downstream: FlowCollector<Any?>,
    val owner: StoryViewModel,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val originalStories = value as List<Story>
        // An empty input still yields two spacers; for example [A, B] becomes [SPACER, A, B,
        // SPACER].
        downstream.emit(mutableListOf<Story>().apply {
            add(Story.SPACER)
            addAll(originalStories)
            add(Story.SPACER)
        }.toList())
    }
}
