/*
 * Pairs each incoming story with whether the controller's stories data model reports it as read,
 * and emits that pair downstream straight away.
 */
package app.ads2

import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector
import app.ads2.StoriesAdsController

class StoryReadStateMapper(
    private val downstream: FlowCollector<Pair<Story, Boolean>>,
    private val readStateRepository: StoriesAdsController
) : FlowCollector<Story> {

    override suspend fun emit(value: Story) {
        downstream.emit(value to readStateRepository.storiesDataModel.isStoryRead(value))
    }
}
