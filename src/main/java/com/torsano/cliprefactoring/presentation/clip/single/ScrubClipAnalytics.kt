/*
 * Handles a scrub from one position to another. It first updates the view model's playback time
 * tracker with the current time and the target position, and fills in a missing duration. It then
 * logs a SCRUBBED_CLIP event to the clip analytics manager. The event carries the same clip,
 * action, feed and search fields as a resumed clip, plus the from and to positions and the
 * direction string passed in.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel
import com.torsano.domain.entities.StorytellerUserActivity
import app.interactions.ClipActivityTracker
import app.di2.NumberUtils
import app.async.Preconditions

class ScrubClipAnalytics(private val viewModel: ClipViewModel) : (Long, Long, String) -> Unit {
    override fun invoke(fromPosition: Long, toPosition: Long, direction: String) {
        val timeTracker = viewModel.playbackTimes
        val clip = viewModel.clip

        // Immediately store current playback time
        val currentSessionTimeSeconds = NumberUtils.orZero(clip.duration)
        // Wall-clock milliseconds and the target position are stored before logging, so the
        // tracker holds where playback lands, not where it started.
        timeTracker.timestamp = System.currentTimeMillis()
        timeTracker.position = toPosition

        // Zero is treated as unset: only then is the duration filled in, in milliseconds, so 12.5
        // seconds gives 12500. A nonzero value is kept.
        if (timeTracker.durationMs == 0L) {
            timeTracker.durationMs = (currentSessionTimeSeconds * 1000).toLong()
        }

        val action = clip.primaryAction
        val hasPrimaryAction = action != null

        val feedPosition = viewModel.feedPosition
        val searchInput = viewModel.searchFilter

        val key = viewModel.clipKey

        val actionTypeName = action?.type?.value
        val actionTitle = action?.title
        // The action url is passed through ClipActivityTracker.filterShareUrl; it is null when
        // there is no primary action or it has no url.
        val shareableActionUrl = action?.url?.let {
            ClipActivityTracker.filterShareUrl(it, clip)
        }
        val actionIdForActivity: String? = action?.id

        val categories = clip.categories
        val metadata = clip.metadata
        // Truncated to whole seconds, or null when the clip has no duration.
        val durationInSeconds = clip.duration?.toLong()
        val secondaryActions = clip.secondaryActions

        // list of titles for secondary actions
        // list of urls for secondary actions
        // list of types for secondary actions

        val secondaryActionTitles = secondaryActions.map { it.title.orEmpty() }
        // Null titles and urls become empty strings, keeping the three lists aligned one entry per
        // secondary action.
        val secondaryActionUrls = secondaryActions.map { it.url.orEmpty() }
        val secondaryActionTypes = secondaryActions.map { it.type.value }
        val eyebrowComponents = clip.eyebrow

        val isPlaying = clip.isPlaying

        viewModel.clipAnalyticsManager.log(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.SCRUBBED_CLIP,
                visible = viewModel.uiState.value.isMuted,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = clip.index,
                actionType = actionTypeName,
                hasAction = hasPrimaryAction,
                actionUrl = shareableActionUrl,
                actionTitle = actionTitle,
                hasSecondaryActions = secondaryActions.isNotEmpty(),
                secondaryActionTitles = secondaryActionTitles,
                secondaryActionUrls = secondaryActionUrls,
                secondaryActionTypes = secondaryActionTypes,
                feedType = key.type.value,
                feedPosition = feedPosition,
                isPlaying = isPlaying,
                scrubFromPosition = fromPosition,
                scrubToPosition = toPosition,
                scrubDirection = direction,
                actionId = actionIdForActivity,
                durationInSeconds = durationInSeconds,
                searchQuery = searchInput?.query,
                searchSortBy = searchInput?.filter?.sortOrder?.serializedValue,
                searchFilters = searchInput?.filter?.let { Preconditions.describe(it) },
                isLive = clip.isLive,
                categoryNames = clip.categoryNames,
                collectionId = key.collection,
                categories = categories,
                metadata = metadata,
                eyebrowComponents = eyebrowComponents,
                extras = extras
            )
        )
    }

    /**
     * Reads viewModel.extras on every access rather than holding its own map.
     */
    private val extras: HashMap<String, Any?> get() = viewModel.extras
}
