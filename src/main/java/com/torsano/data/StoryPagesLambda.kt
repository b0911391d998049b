package com.torsano.data

import app.ads2.StoriesDataModel
import com.torsano.domain.entities.stories.Story
import app.clip.feed.ClipMappedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Emits the page flow of the given story, or a placeholder flow when there is no story.
internal class StoryPagesLambda(
    private val repository: StoriesDataModel,
) : suspend (FlowCollector<Any?>, Story?) -> Unit {

    /**
     * A null story gets a placeholder flow instead of a lookup in storiesData.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, story: Story?) {
        val flow: Flow<Any?> = if (story == null) {
            ClipMappedFlow(null, 1)
        } else {
            // A non-null story must already have an entry in storiesData; otherwise this throws
            // IllegalStateException naming the story id.
            checkNotNull(repository.storiesData[story.id]) {
                "storiesData does not contain storyId=${story.id}"
            }.activePage
        }
        collector.emitAll(flow)
    }
}
