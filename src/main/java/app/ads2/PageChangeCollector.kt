/*
 * Filters possibly-null story/page pairs down to real, non-ad ones for the downstream collector.
 * Each value is first reported to the tracker and checked against the last page id kept in the
 * counter; only then are null or ad pairs dropped. For a pair that remains, the four ad loads are
 * requested with one shared state version before the pair is emitted.
 */
package app.ads2

import com.torsano.data.PageRefreshAction
import com.torsano.data.PageUpdateAction
import com.torsano.data.StoryCacheAction
import com.torsano.data.StoryItemsAction
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector
import app.ads2.StoriesAdsController as GetGamStoryAdUseCase
import app.ads2.AdsBetweenLoader.Companion.invokeIfMissing

class PageChangeCollector(
    private val downstream: FlowCollector<Pair<Story, Page>>,
    private val storyTracker: GetGamStoryAdUseCase,
    private val categories: List<String>,
) : FlowCollector<Pair<Story?, Page?>> {

    override suspend fun emit(value: Pair<Story?, Page?>) {
        val (story, page) = value

        storyTracker.tracker.track(story, page)
        val isAd = page?.isAd == true || story?.isAd == true
        // A null page gives an empty id, so moving from a page to no page still counts as a change
        // when neither side is an ad.
        val uid = page?.id.orEmpty()
        // The version only grows when a non-ad page becomes current
        storyTracker.betweenStoryPagesAdsCounter.apply {
            if (text != uid) {
                if (!isAd) count++
                text = uid
            }
        }

        // Returning here skips both the ad loads and the emit, so downstream only ever receives
        // non-null, non-ad pairs.
        if (story == null || page == null || isAd) return

        val stateVersion = storyTracker.stateVersion

        with(storyTracker.adsCachedStorage) {
            invokeIfMissing(pageAd, pageCategoryJob, PageUpdateAction(this, story, page, stateVersion, categories))
            invokeIfMissing(storyAd, pageJob, PageRefreshAction(this, story, page, stateVersion, categories))
            invokeIfMissing(pageCategoryAd, storyCategoryJob, StoryItemsAction(this, story, stateVersion, categories))
            invokeIfMissing(storyCategoryAd, storyJob, StoryCacheAction(this, story, stateVersion, categories))
        }
        downstream.emit(story to page)
    }
}
