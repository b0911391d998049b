/*
 * Logs pause and resume analytics for ad pages in the story pager. AdPageEventLambda is invoked
 * with a paused flag and a page, checks the view model's page state, then calls one of two view
 * model extensions. Each extension reads the story, page, search state, settings and clock from
 * the view model and its event tracker. It builds one StorytellerUserActivity and logs it to the
 * analytics sink, then logs the page's tracking pixels under the same event type.
 */
package com.torsano.ui.pager

import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.remote.dtos.ActionTypeDto
import com.torsano.feed.StoryCategoryLookup
import app.interactions.AnalyticsSink
import app.pager.StoryPageViewModel
import pages.adPageDuration
import search.describeFilters
import app.settings.SettingsRepositoryImpl

/**
 * Holds the view model whose page state, story data and event tracker every call reads.
 */
internal class AdPageEventLambda(
    private val viewModel: StoryPageViewModel,
) {
    suspend operator fun invoke(
        paused: Boolean,
        page: Page,
    ) {
        // Nothing is tracked while the page state value, as a float, is above zero; for example 0
        // passes and 0.5 returns early.
        if (viewModel.state.pageStateFlow.value.toFloat() > 0) return
        // The paused flag alone picks the event: true logs a pause, false logs a resume.
        if (paused) {
            viewModel.trackAdPauseEvent(page)
        } else {
            viewModel.trackAdResumeEvent(page)
        }
    }
}

/**
 * Builds and logs a PAUSED_AD_PAGE event; returns without logging for the empty story or page, for
 * non-ad pages, and while ad tracking is disabled.
 */
private fun StoryPageViewModel.trackAdPauseEvent(currentAdPage: Page) {
    val story = storyData.story
    with(eventTracker) {
        if (story == Story.EMPTY || currentAdPage == Page.EMPTY) return
        if (currentAdPage.isAd && Storyteller.isAdTrackingEnabled.get()) {
            val advertiserName = currentAdPage.advertiserName
            val adId = currentAdPage.adId
            val adType = currentAdPage.type
            // Duration is derived from the page and the tracker clock's current time, so it
            // reflects the moment of the pause.
            val adDuration = adPageDuration(currentAdPage, clock.now())
            val adHasAction = currentAdPage.hasAction
            val adActionId = currentAdPage.action?.id
            val adActionURL = currentAdPage.action?.url
            // Copies the categories into a list used to resolve the story's category.
            val storyCategories = dataSource.storyCategories.toList()
            val trackingPixels = currentAdPage.trackingPixels
            val adPlacement = story.adPlacement
            // Requires settingsRepository to be a SettingsRepositoryImpl, or the cast throws
            // ClassCastException; a missing ads config leaves analyticsPlacement null.
            val analyticsType = (settingsRepository as SettingsRepositoryImpl).getSettings().ads.adsConfig?.analyticsType()
            val searchState = searchState()
            val adFormat = currentAdPage.standardAdMetaData?.adFormat
            val googleAdResponseId = currentAdPage.standardAdMetaData?.googleAdResponseId
            // Action type is parsed from the action's type string, which is null when the page has
            // no action.
            val actionType = ActionTypeDto.fromString(currentAdPage.action?.type?.value)
            // Likewise requires eventSink to be an AnalyticsSink.
            val sink = eventSink as AnalyticsSink
            val eventType = StorytellerUserActivity.EventType.PAUSED_AD_PAGE
            sink.log(
                event = StorytellerUserActivity(
                    eventType = eventType,
                    location = location,
                    muted = muted,
                    collection = collection,
                    pageType = adType.value,
                    actionType = actionType.value,
                    hasAction = adHasAction,
                    actionId = adActionId,
                    actionURL = adActionURL,
                    duration = adDuration,
                    searchTerm = searchState?.term,
                    searchSort = searchState?.filters?.sortOrder?.serializedValue,
                    searchFilter = searchState?.filters?.let { describeFilters(it) },
                    isLive = false,
                    adId = adId,
                    adName = advertiserName,
                    viewType = "stories",
                    adFormat = adFormat?.value,
                    googleAdResponseId = googleAdResponseId,
                    adPlacement = adPlacement.value,
                    analyticsPlacement = analyticsType?.value,
                    adIndex = currentAdPage.adIndex,
                    categories = story.categoryNames,
                    category = StoryCategoryLookup.categoryOf(story, storyCategories),
                    extraData = extraData,
                )
            )
            // Pixels are logged after the event and under the same event type.
            sink.logTrackingPixels(
                eventType = eventType, pixels = trackingPixels
            )
        }
    }
}

/**
 * Mirrors trackAdPauseEvent field for field, differing only in logging RESUMED_AD_PAGE, so a
 * change to one builder needs the same change in the other.
 */
private fun StoryPageViewModel.trackAdResumeEvent(currentAdPage: Page) {
    val story = storyData.story
    with(eventTracker) {
        if (story == Story.EMPTY || currentAdPage == Page.EMPTY) return
        if (currentAdPage.isAd && Storyteller.isAdTrackingEnabled.get()) {
            val advertiserName = currentAdPage.advertiserName
            val adId = currentAdPage.adId
            val adType = currentAdPage.type
            // Measured again here, so a resume event carries the duration computed at resume time.
            val adDuration = adPageDuration(currentAdPage, clock.now())
            val adHasAction = currentAdPage.hasAction
            val adActionId = currentAdPage.action?.id
            val adActionURL = currentAdPage.action?.url
            val storyCategories = dataSource.storyCategories.toList()
            val trackingPixels = currentAdPage.trackingPixels
            val adPlacement = story.adPlacement
            val analyticsType = (settingsRepository as SettingsRepositoryImpl).getSettings().ads.adsConfig?.analyticsType()
            val searchState = searchState()
            val adFormat = currentAdPage.standardAdMetaData?.adFormat
            val googleAdResponseId = currentAdPage.standardAdMetaData?.googleAdResponseId
            val actionType = ActionTypeDto.fromString(currentAdPage.action?.type?.value)
            val sink = eventSink as AnalyticsSink
            val eventType = StorytellerUserActivity.EventType.RESUMED_AD_PAGE
            sink.log(
                event = StorytellerUserActivity(
                    eventType = eventType,
                    location = location,
                    muted = muted,
                    collection = collection,
                    pageType = adType.value,
                    actionType = actionType.value,
                    hasAction = adHasAction,
                    actionId = adActionId,
                    actionURL = adActionURL,
                    duration = adDuration,
                    searchTerm = searchState?.term,
                    searchSort = searchState?.filters?.sortOrder?.serializedValue,
                    searchFilter = searchState?.filters?.let { describeFilters(it) },
                    isLive = false,
                    adId = adId,
                    adName = advertiserName,
                    viewType = "stories",
                    adFormat = adFormat?.value,
                    googleAdResponseId = googleAdResponseId,
                    adPlacement = adPlacement.value,
                    analyticsPlacement = analyticsType?.value,
                    adIndex = currentAdPage.adIndex,
                    categories = story.categoryNames,
                    category = StoryCategoryLookup.categoryOf(story, storyCategories),
                    extraData = extraData,
                )
            )
            // Resume pixels follow the resume event, matching the pause order.
            sink.logTrackingPixels(eventType = eventType, pixels = trackingPixels)
        }
    }
}
