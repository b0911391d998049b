/*
 * Passes a story/page pair downstream only when the controller's shouldRequestAdForPageUseCase
 * approves the page, so ad loading further down runs only for approved pages. Rejected pairs are
 * dropped and nothing is emitted for them.
 */
package app.ads2

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector
import app.ads2.StoriesAdsController

class PageFilterCollector(
    private val downstream: FlowCollector<Pair<Story, Page>>,
    private val getGamStoryAdUseCase: StoriesAdsController
): FlowCollector<Pair<Story, Page>> {
    override suspend fun emit(value: Pair<Story, Page>) {
        val (story, page) = value
        val filterValue = getGamStoryAdUseCase.shouldRequestAdForPageUseCase.shouldShowAd(page)
        val v = filterValue
            .takeIf { it }
            ?.let {
                return@let story to page
            }
        if (v != null) {
            downstream.emit(
                v
            )
        }
    }
}
