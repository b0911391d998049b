/*
 * Saves a captions on or off choice and reports it as a user activity event. Calling the instance
 * stores the flag in user preferences under CLIP_SUBTITLE_ENABLED and emits it on the view model's
 * adTrackingEnabled flow. It then builds one StorytellerUserActivity from the current story, the
 * active page and event tracker state, and hands it to analytics.trackActivity. The preference
 * write and the emit happen even when no event is sent.
 */
package com.torsano.ui.pager

import androidx.core.content.edit
import async.SearchFilterFormatter
import app.interactions.ActivityTracker
import app.pager.StoryPageViewModel
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.feed.StoryCategoryLookup
import com.torsano.remote.dtos.ReadStatus
import storyteller.prefs.PrefsService

class CaptionsToggleCoroutine(
  private val viewModel: StoryPageViewModel,
  private val enabled: Boolean,
) {
  suspend operator fun invoke() {
    // The cast throws ClassCastException if the preference service is not a PrefsService, and then
    // none of the later steps run.
    val kv = (viewModel.preferenceHolder.preferenceService as PrefsService).userPrefs
    kv.edit { putBoolean("CLIP_SUBTITLE_ENABLED", enabled) }
    viewModel.adTrackingEnabled.emit(enabled)

    val eventTracker = viewModel.eventTracker
    val storyData = viewModel.storyStateHolder

    val story = storyData.story
    val page = storyData.activePage.value
    // Returning here comes after the save and emit, so with no open story or page the choice is
    // kept but not tracked.
    if (story == Story.EMPTY || page == Page.EMPTY) return

    val storyState = eventTracker.storyState
    val storyNumber = storyState.getStoryIndex(story)
    val pageNumber = storyState.getPageIndex(page)

    // Turns the data source's stories into a list, which is used only for the category lookup
    // below.
    val storylist = eventTracker.dataSource.stories.toList()
    val query = eventTracker.getAnalyticsContext()
    val muted = eventTracker.muted
    val duration = page.duration
    val deeplink = eventTracker.openedReason
    val playbackMode = eventTracker.playbackMode
    val read = storyState.isStoryRead(story)
    val extraData = eventTracker.extraData

    val analytics = eventTracker.analytics

    // For example, enabled = true sends ENABLED_STORY_CAPTIONS together with captionsEnabled =
    // true.
    val type = if (enabled) {
      StorytellerUserActivity.EventType.ENABLED_STORY_CAPTIONS
    } else {
      StorytellerUserActivity.EventType.DISABLED_STORY_CAPTIONS
    }
    // isReplay is always false. customData uses the page metadata and falls back to the story
    // metadata only when the page metadata is null.
    analytics.trackActivity(
      StorytellerUserActivity(
        type = type,
        storyId = story.id,
        storyNumberSeen = storyNumber,
        storyTitleInternal = story.titles.internal,
        storyTitleDisplay = story.titles.longDisplay,
        storyReadStatus = (if (read) ReadStatus.READ else ReadStatus.UNREAD).value,
        storyPageCount = story.pageCount,
        muted = muted,
        captionsEnabled = enabled,
        pageId = page.id,
        pageLayout = page.type.value,
        pageNumber = pageNumber,
        pageTitle = page.title,
        pageActionId = page.action?.actionId?.value,
        pageHasAction = page.hasAction,
        pageActionType = page.action?.actionType,
        backupActionUrl = ActivityTracker.resolveActionUrl(page.action?.url, page),
        pageActionValue = page.action?.actionValue,
        pageDuration = duration,
        storyCategoryName = story.categoryNames,
        storyCategoryDetails = StoryCategoryLookup.findCategory(story, storylist),
        searchQuery = query?.searchTerm,
        sortOrder = query?.filter?.sortOrder?.serializedValue,
        searchFilters = query?.filter?.let(SearchFilterFormatter::format),
        storyEyebrow = story.eyebrow,
        storyCategories = story.categories,
        customData = page.metadata ?: story.metadata,
        deeplink = deeplink.serializedValue,
        playbackMode = playbackMode.mode,
        isReplay = false,
        extraData = extraData,
      ),
    )
  }
}
