/*
 * Prepares the playback tracker when the view model's flow completes. It copies the scope,
 * playback mode, opened reason, tracking scope and extras onto the tracker, and seeds a page-state
 * flow from the current story and page. If both are non-empty, it sends opened and viewed
 * analytics, plus a single-page event for one-page stories. Ad analytics are then started once.
 * Three collectors are launched in the tracking scope, for page changes, story changes and
 * page-state events.
 */
package com.torsano.ui.pager

import app.clips.DispatchFlow
import com.torsano.data.SearchScope
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.analytics.FirstValueCollector
import com.torsano.domain.usecases.analytics.PageStateEmitter
import com.torsano.domain.usecases.analytics.PairEventForwarder
import com.torsano.domain.usecases.analytics.PlayerEventHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import app.pager.StoryViewModel
import storyteller.prefs.PrefsService
import app.interactions.PageState
import tracking.StoryAnalytics

suspend fun StoryViewModel.onCompletion(collector: FlowCollector<*>, error: Throwable?) {
    val tracker = playbackTracker.value
    val analyticsScope = this.trackingScope
    val scope = this.scope
    // Ad tracking is skipped only for search scopes.
    val skipAdTracking = scope is SearchScope
    val openedReason = this.openedReason
    val playbackMode = this.playbackMode
    tracker.skipAdTracking = skipAdTracking
    tracker.scope = scope
    tracker.playbackMode = playbackMode
    tracker.analyticsScope = analyticsScope
    tracker.extraData = extras
    tracker.openedReason = openedReason
    val dataSource = tracker.dataSource
    val categories = dataSource.categories
    // The flow starts from the tracker's current story, page and opened reason, and the same flow
    // backs pageEvents below.
    val pageState = MutableStateFlow(PageState(tracker.getCurrentStory(), tracker.getCurrentPage(), tracker.openedReason))
    tracker.pageStateFlow = pageState
    val firstValueCollector = FirstValueCollector(pageState, null)
    tracker.pageEvents = flow(firstValueCollector)
    tracker.trackingState = 1
    val story = tracker.getCurrentStory()
    val page = tracker.getCurrentPage()
    // Analytics are sent only when neither the story nor the page is the EMPTY placeholder.
    if (story != Story.EMPTY && page != Page.EMPTY) {
        val storyState = tracker.storyState
        val isRead = storyState.isStoryRead(story)
        val singlePage = story.pageIds.size == 1
        // Ad pages and ad stories leave the previous ids unchanged, so those ids keep pointing at
        // the last non-ad content.
        if (!page.isAd) {
            tracker.previousPageId = page.id
        }
        if (!story.isAd) {
            tracker.previousStoryId = story.id
        }
        val pagerStories = storyState.pagerStories
        // The index is one-based: the third story in the pager gives 2 + 1 = 3, and a story absent
        // from the list gives 0.
        val storyIndex = pagerStories.value.indexOf(story) + 1
        val pageIndex = storyState.getPageIndex(page)
        val openedReason2 = tracker.openedReason
        val playbackMode2 = tracker.playbackMode
        val categoryList = dataSource.categories.toList()
        val analyticsContext = tracker.getAnalyticsContext()
        val muted = tracker.muted
        val preferences = tracker.featureFlagsProvider.preferences
        val enabled = (preferences as PrefsService).isClipSubtitleEnabled()
        val map = tracker.extraData
        val analytics = tracker.analytics as StoryAnalytics
        analytics.trackOpened(story, storyIndex, isRead, page, pageIndex, openedReason2, playbackMode2, categoryList, analyticsContext, muted, enabled, map)
        // Viewed takes the same inputs as opened except the read flag, and re-reads each value
        // from the tracker and the story state.
        analytics.trackViewed(
            story,
            pagerStories.value.indexOf(story) + 1,
            page,
            storyState.getPageIndex(page),
            tracker.openedReason,
            dataSource.categories.toList(),
            tracker.playbackMode,
            tracker.getAnalyticsContext(),
            tracker.muted,
            (preferences as PrefsService).isClipSubtitleEnabled(),
            tracker.extraData
        )
        // A story with exactly one page id also gets trackSinglePage.
        if (singlePage) {
            analytics.trackSinglePage(
                story,
                pagerStories.value.indexOf(story) + 1,
                page,
                storyState.getPageIndex(page),
                dataSource.categories.toList(),
                tracker.playbackMode,
                tracker.getAnalyticsContext(),
                tracker.muted,
                (preferences as PrefsService).isClipSubtitleEnabled(),
                tracker.extraData
            )
        }
    }
    val adAnalytics = tracker.adAnalytics
    // The start time is set only on the first completion; later calls leave it unchanged.
    if (!adAnalytics.started) {
        adAnalytics.startTime = System.currentTimeMillis()
        adAnalytics.started = true
    }
    val storiesNavigator = tracker.storiesNavigator
    val pageChangeEvents = storiesNavigator.pageChangeEvents
    DispatchFlow(
        12,
        pageChangeEvents,
        PageStateEmitter(tracker, null)
    ).launchIn(analyticsScope)
    // Only the story-change job is kept on the tracker; the other two jobs are not stored and end
    // only with their flows or the scope.
    tracker.storyChangeJob = DispatchFlow(
        12,
        storiesNavigator.storyChangeEvents,
        PlayerEventHandler(tracker, null)
    ).launchIn(analyticsScope)
    // pageEvents was assigned above; the let only guards its nullable type.
    tracker.pageEvents?.let {
        DispatchFlow(
            12,
            it,
            PairEventForwarder(tracker, null)
        ).launchIn(analyticsScope)
    }
}
