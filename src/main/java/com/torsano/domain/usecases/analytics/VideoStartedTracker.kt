/*
 * Logs a VIDEO_STARTED event for the tracker's current story and page, using the shared isPaused
 * field as a once-only guard.
 */
package com.torsano.domain.usecases.analytics

import com.torsano.domain.entities.StorytellerUserActivity
import app.interactions.PlaybackAnalyticsTracker

class VideoStartedTracker(private val state: PlaybackAnalyticsTracker) {

    // Logs VIDEO_STARTED only the first time the flow reports true for this page.
    suspend fun onEnabledChanged(enabled: Boolean) {
        // False values are ignored. Once isPaused is true, every later call returns here without
        // logging.
        if (!enabled || state.isPaused) return
        // Set before logging, so if the log call throws, the flag stays set.
        state.isPaused = true

        with(state) {

            // pageIndex is one-based: the first page gives 1, and a page not found in story.pages
            // gives 0. Page metadata falls back to the story's metadata when the page has none.
            usecases.log(
                StorytellerUserActivity(
                    eventType = StorytellerUserActivity.EventType.VIDEO_STARTED,
                    storyId = story.id,
                    pageType = page.type.value,
                    storyTitleInternal = story.titles.internal,
                    clipIndex = clipIndex,
                    pageId = page.id,
                    pageIndex = 1 + story.pages.indexOf(page),
                    desiredDurationMillis = page.duration,
                    pageActionUrl = page.action?.url,
                    isLive = false,
                    pageLevelMetadata = page.metadata ?: story.metadata,
                    extrasJson = state.analyticsParams
                )
            )
        }
    }
}
