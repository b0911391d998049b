/*
 * Flips clip subtitles: the new value is the opposite of the current UI state, it is stored in
 * user prefs, applied through the view model, and then reported as a user activity event carrying
 * the clip's full analytics context.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.async.Preconditions
import app.clip.state.ClipViewModel
import app.interactions.ClipActivityTracker
import com.torsano.domain.entities.StorytellerUserActivity
import storyteller.prefs.PrefsService

internal class ClipSubtitleToggle(
    private val viewModel: ClipViewModel,
) {
    suspend operator fun invoke() {
        // For example, subtitlesEnabled false gives enable true, which stores true and sends
        // ENABLED_CLIP_CAPTIONS; true gives the reverse.
        val enable = !viewModel.uiStateFlow.value.actions.subtitlesEnabled
        val userPrefs = (viewModel.adPageUseCase.prefsService as PrefsService).userPrefs
        val editor = userPrefs.edit()
        editor.putBoolean("CLIP_SUBTITLE_ENABLED", enable)
        editor.apply()
        // Runs after the preference is saved, so both the stored flag and the view model hold the
        // new value before tracking.
        viewModel.applyMuteAndLoad(enable)
        val tracker = viewModel.clipAnalyticsManager as ClipActivityTracker
        val key = viewModel.clipKey
        val currentClip = viewModel.clip
        // The event reports the mute state as read after applyMuteAndLoad; search fields are null
        // without a search filter, and category filters go through Preconditions.filterToString.
        // Missing secondary action titles and urls become empty strings, so the text, link and
        // type lists keep one entry per action in the same order; clipLength is null when the clip
        // has no duration.
        tracker.trackUserActivity(
            StorytellerUserActivity(
                type = if (enable) StorytellerUserActivity.EventType.ENABLED_CLIP_CAPTIONS else StorytellerUserActivity.EventType.DISABLED_CLIP_CAPTIONS,
                eventTriggeredFromMute = viewModel.uiState.value.isMuted,
                clipId = currentClip.id,
                clipTitle = currentClip.title,
                isDisplaySubtitleEnabled = enable,
                braneTraType = key.type.feedId,
                feedPosition = viewModel.feedPosition,
                extras = viewModel.extras,
                clipCollection = key.collection,
                isClipInView = currentClip.isPlaying,
                isLiveClip = currentClip.isLive,
                clipSearchQuery = viewModel.searchFilter?.query,
                clipSearchSortOrder = viewModel.searchFilter?.filter?.sortOrder?.serializedValue,
                clipCategoryFilters = viewModel.searchFilter?.filter?.let { Preconditions.filterToString(it) },
                clipHasAction = currentClip.primaryAction != null,
                clipActionType = currentClip.primaryAction?.actionType?.value,
                clipActionId = currentClip.primaryAction?.actionId,
                clipActionUrl = currentClip.primaryAction?.url?.let { ClipActivityTracker.filterShareUrl(it, currentClip) },
                clipActionLabel = currentClip.primaryAction?.title,
                clipHasSecondaryActions = currentClip.secondaryActions.isNotEmpty(),
                clipSecondaryActionsText = currentClip.secondaryActions.map { it.title ?: "" },
                clipSecondaryActionsLinks = currentClip.secondaryActions.map { it.url ?: "" },
                clipSecondaryActionsTypes = currentClip.secondaryActions.map { it.actionType.value },
                clipLength = currentClip.duration?.toLong(),
                clipFollowableCategories = currentClip.navigableCategories,
                clipDisplayedCategories = currentClip.categories,
                clipMetadata = currentClip.metadata,
                clipEyebrow = currentClip.eyebrow,
            ),
        )
    }
}
