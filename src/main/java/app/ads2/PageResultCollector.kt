/*
 * For each story and page pair, asks the between-pages ad use case for an ad and emits the page
 * paired with whatever that call returns.
 */
package app.ads2

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector
import app.ads2.StoriesAdsController

class PageResultCollector(
    private val upstream: FlowCollector<Any>,
    private val config: StoriesAdsController,
    private val filters: kotlin.collections.List<Any>
) : FlowCollector<Pair<Story, Page>> {
    override suspend fun emit(value: Pair<Story, Page>) {
        val story = value.first
        val page = value.second
        // The counter's count is read again on every emit, so each request sees the counter as it
        // stands at that moment.
        val ad = config.loadAdsBetweenPagesUseCase.requestPageAd(story, page, config.betweenStoryPagesAdsCounter.count, filters as List<String>)
        val result = Pair(page, ad)
        upstream.emit(result)
    }
}
