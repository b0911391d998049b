package com.torsano.data

import app.ads2.StoriesDataModel
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Follows the active page of a story that has data; a story without data emits nothing.
 */
internal class StoryStateCollector(
    private val model: StoriesDataModel,
) : suspend (FlowCollector<Page>, Story) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Page>, story: Story) {
        model.storiesData[story.id]?.let { collector.emitAll(it.activePage) }
    }
}
