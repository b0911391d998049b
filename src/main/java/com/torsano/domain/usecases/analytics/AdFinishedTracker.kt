/*
 * Logs one FINISHED_AD analytics event for a single ad page of a story. track suspends until the
 * view model's ad event flow yields a non-null view. It then builds the event from the page's ad
 * fields, the story's placement and categories, the saved ad settings and the view model's current
 * search context. The event goes to the view model's ad analytics logger.
 */
package com.torsano.domain.usecases.analytics

import app.async.Preconditions
import com.torsano.feed.StoryCategoryLookup
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.remote.dtos.ActionTypeDto
import app.interactions.StoriesViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import playback.DurationResolver
import app.settings.SettingsRepositoryImpl

class AdFinishedTracker(
    private val state: StoriesViewModel,
    private val story: Story,
    private val page: Page
) {

    /**
     * first() stops collecting after the first non-null value. If the flow completes without one
     * it throws NoSuchElementException, and if it never emits, the call stays suspended.
     */
    suspend fun track() {
        // Waits for the ad view before logging the event.
        val adView = state.adEventFlow.filterNotNull().first()
        // Read once, so the query, sort order and applied filters all come from the same context.
        // A null context leaves all three search fields null.
        val analyticsContext = state.getAnalyticsContext()
        // The story and page ids come from the view model's previous ids, not from story and page.
        // The ad fields come from the page passed in. strategy is fixed to "stories" and isLive to
        // false.
        state.adAnalytics.log(
            StorytellerUserActivity(
                eventType = StorytellerUserActivity.EventType.FINISHED_AD,
                view = adView,
                storyId = state.previousStoryId,
                isConfigMuted = state.muted,
                advertiserName = page.advertiserName,
                adId = page.adId,
                pageType = page.type.value,
                strategy = "stories",
                desiredDurationMillis = DurationResolver.resolve(page, state.storytellerPlayer.getDurationMs()),
                hidePageAction = page.hasAction,
                buttonLabel = page.action?.label,
                ctaText = page.action?.title,
                adFormat = page.standardAdMetaData?.adFormat?.value,
                calldropResponseId = page.standardAdMetaData?.googleAdResponseId,
                adPlacement = story.adPlacement.value,
                adStrategyType =
                    (state.settingsRepository as SettingsRepositoryImpl).loadSettings()
                        .adsSettings.storyAdsConfig?.toAnalyticsType()?.value,
                adIndex = page.adIndex,
                searchQuery = analyticsContext?.query,
                searchSortBy = analyticsContext?.filter?.sortOrder?.serializedValue,
                searchFiltersApplied = analyticsContext?.filter?.let { Preconditions.encode(it) },
                pageActionType = ActionTypeDto.fromValue(page.action?.actionType?.value).value,
                isLive = false,
                categories = story.categoryNames,
                storyCategory = StoryCategoryLookup.findCategory(story, state.dataSource.categories.toList()),
                extrasJson = state.extraData,
                pageId = state.previousPageId
            )
        )
    }
}
