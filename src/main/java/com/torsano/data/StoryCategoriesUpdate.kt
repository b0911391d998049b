/*
 * Turns one PageAdLoadingResult into page and story updates, then starts the next round of ad
 * requests. Page ads are inserted first, then story ads, each copied to target storyId and the
 * result's page id. After that it advances the shared counter, empties the four cached ad slots
 * and requests all four again.
 */
package com.torsano.data

import app.ads2.PageAdLoadingResult
import app.ads2.StoriesAdsController
import com.torsano.domain.usecases.data.InsertAdIntoStories
import com.torsano.domain.usecases.data.InsertPageIntoStory

/**
 * Applies a page ad loading result: re-targets its ads to the current story and page,
 * updates pages and stories with them, then clears the cached ads and requests new ones
 * for the next position.
 */
internal class StoryCategoriesUpdate(
    private val collector: PageAdLoadingResult,
    private val scopeHolder: StoriesAdsController,
    private val storyId: String,
    private val categoryList: List<String>,
) {
    suspend fun run() {
        val page = collector.page
        // Before and after ads may be null; the safe-call copy leaves a null as null instead of
        // failing.
        InsertPageIntoStory(
            collector.pageAdsAfter?.copy(id = storyId, pageId = page.id),
            page,
            scopeHolder.updatePagesWithAdsUseCase,
            true,
            collector.pageAdsBefore?.copy(id = storyId, pageId = page.id),
        )()

        InsertAdIntoStories(
            collector.storyAdsAfter?.copy(id = storyId, pageId = collector.page.id),
            scopeHolder.updateStoriesWithAdsUseCase,
            collector.storyAdsBefore?.copy(id = storyId, pageId = collector.page.id),
            true,
        )()

        // The counter is read, incremented and written back before any request, so with a count of
        // 2 all four loads use position 3.
        val position = scopeHolder.betweenStoryPagesAdsCounter.count + 1
        scopeHolder.betweenStoryPagesAdsCounter.count = position
        val story = collector.story
        val loader = scopeHolder.adsCachedStorage
        // All four slots are cleared first so none still holds an ad from the previous position.
        loader.pageAd = null
        loader.pageCategoryAd = null
        loader.storyAd = null
        loader.storyCategoryAd = null
        loader.loadPageCategoryAds(story, collector.page, position, categoryList)
        loader.loadPageAds(story, collector.page, position, categoryList)
        loader.loadStoryCategoryAds(story, position, categoryList)
        loader.loadStoryAds(story, position, categoryList)
    }
}
