/*
 * Forwards each story and page pair when the use case says an ad should be shown for that page,
 * and null otherwise, so downstream gets one emission per input.
 */
package app.ads2

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector
import app.ads2.StoriesAdsController

internal class StoryPageAdFilter(
    private val downstream: FlowCollector<Pair<Story, Page>?>,
    private val pageAdChecker: StoriesAdsController
) : FlowCollector<Pair<Story, Page>> {
    override suspend fun emit(value: Pair<Story, Page>) {
        downstream.emit(value.takeIf { (_, page) ->
            pageAdChecker.shouldRequestAdForPageUseCase.shouldShowAd(page)
        })
    }
}
