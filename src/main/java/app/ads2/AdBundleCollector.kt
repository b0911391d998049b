/*
 * Collects story/page pairs and, for each one, builds a PageAdLoadingResult from the four ad slots
 * in the controller's shared AdsBetweenLoader. A slot gives its cached ad if there is one. If the
 * slot is empty and no load for it is active, a background load starts and the slot reports null
 * for now. The loads write into the shared loader's fields, so a later pair can pick up ads that
 * were still loading for an earlier one.
 */
package app.ads2

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector
import app.ads2.StoriesAdsController

class AdBundleCollector(
    private val downstream: FlowCollector<PageAdLoadingResult>,
    private val getGamStoryAdUseCase: StoriesAdsController,
    private val categories: List<String>,
): FlowCollector<Pair<Story, Page>> {
    override suspend fun emit(filtered: Pair<Story, Page>) {
        val (story, page) = filtered

        val adLoader = getGamStoryAdUseCase.adsCachedStorage
        // The counter is read once, so all four loads started for this pair use the same position.
        val position = getGamStoryAdUseCase.betweenStoryPagesAdsCounter.count
        val storyAd = AdsBetweenLoader.resolveAd(
            adLoader.storyAd,
            adLoader.storyJob,
        ) {
            adLoader.loadStoryAds(story, position, categories)
        }
        val pageAd = AdsBetweenLoader.resolveAd(
            adLoader.pageAd,
            adLoader.pageJob,
        ) {
            adLoader.loadPageAds(story, page, position, categories)
        }

        val storyCategoryAd = AdsBetweenLoader.resolveAd(
            adLoader.storyCategoryAd,
            adLoader.storyCategoryJob,
        ) {
            adLoader.loadStoryCategoryAds(story, position, categories)
        }
        val pageCategoryAd = AdsBetweenLoader.resolveAd(
            adLoader.pageCategoryAd,
            adLoader.pageCategoryJob,
        ) {
            adLoader.loadPageCategoryAds(story, page, position, categories)
        }


        // Emitted for every incoming pair, even when all four ads are still null.
        downstream.emit(
            PageAdLoadingResult(
                page,
                story,
                storyAd,
                pageAd,
                storyCategoryAd,
                pageCategoryAd,
            )
        )
    }
}
