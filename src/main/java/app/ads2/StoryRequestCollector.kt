/*
 * For each pair whose first value is a story, asks the between-stories ad use case for a request
 * and emits it only when one is returned. The pair's second value is ignored.
 */
package app.ads2

import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector
import app.ads2.StoriesAdsController

class StoryRequestCollector(
    private val upstream: FlowCollector<Any>,
    private val config: StoriesAdsController,
    private val filters: kotlin.collections.List<Any>
) : FlowCollector<Pair<Story, *>> {
    override suspend fun emit(value: Pair<Story, *>) {
        val story = value.first
        // This passes betweenStoryPagesAdsCounter, the same counter the page collector reads, and
        // reads its count fresh on each emit.
        val request = config.loadAdsBetweenStoriesUseCase.requestStoryAd(story, config.betweenStoryPagesAdsCounter.count, filters as List<String>)
        if (request != null) {
            upstream.emit(request)
        }
    }
}
