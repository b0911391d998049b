/*
 * Builds a VIDEO_CURRENT_PLAYER_CHANGED user activity event for the current page and story and
 * sends it to the analytics tracker. Identifiers, the internal title and the categories come from
 * the story, while the page id, type and duration come from the current page. The player field
 * carries the current ExoPlayer instance, and the analytics context comes from the view model.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.StorytellerUserActivity
import playback.StorytellerExoPlayer
import app.pager.flow.StoryViewModel
import app.interactions.AnalyticsTracker

class VideoPlayerChangedEventLambda(private val viewModel: StoryViewModel) {
    suspend fun run() {
        // Reading the lazy resolves the tracker here, and the cast below throws if it is not an
        // AnalyticsTracker.
        val activityEventTrackerState = viewModel.trackerLazy.value
        val page = viewModel.currentPage
        // Unit stands in when no player is attached
        val player: Any = (viewModel.storytellerPlayer as StorytellerExoPlayer).player ?: Unit
        val tracker = activityEventTrackerState as AnalyticsTracker
        val story = viewModel.story
        val pageId = page.id
        val type = page.type.rawValue
        val title = story.titles.internal
        val storyId = story.id
        val durationInMs = page.duration
        val categoryNames = story.categoryNames
        val categories = story.categories
        // Page metadata takes priority, and the story's metadata is used only when the page has
        // none.
        val metadata = page.metadata ?: story.metadata
        // isLive is fixed to false for this event whatever the page is.
        val activity = StorytellerUserActivity(
            eventType = StorytellerUserActivity.EventType.VIDEO_CURRENT_PLAYER_CHANGED,
            storyId = storyId,
            storyInternalName = title,
            page = pageId,
            pageType = type,
            durationInMs = durationInMs,
            isLive = false,
            categoryNames = categoryNames,
            categories = categories,
            videoPlayer = player,
            metadata = metadata,
            analyticsContext = viewModel.analyticsContext,
        )
        tracker.track(activity)
    }
}
