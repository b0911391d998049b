/*
 * Handles a share tap using only state read from the view model at call time. It logs a
 * SHARE_BUTTON_TAPPED activity built from the current clip, its actions, the feed key and any
 * search filter. It then publishes a snapshot of the same clip state through storytellerSettings,
 * adds one to the clip's count in the shared ClipCache and stores the snapshot there as
 * lastSnapshot. Finally it reduces the UI actions state with IncrementPageReducer. The steps run
 * strictly in that order, so the cache and the actions state change only after the events have
 * gone out.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.ads.ClipEventSnapshot
import app.clip.cache.ClipCache
import app.clip.state.ClipViewModel
import app.clip.state.reduceActions
import app.di2.NumberUtils
import app.interactions.ClipActivityTracker
import app.search.filterToString
import com.torsano.domain.entities.StorytellerUserActivity

class ShareTrackingAction(
    private val viewModel: ClipViewModel
) {
    suspend operator fun invoke() {
        with(viewModel) {
            val cache = clipAnalyticsManager as ClipActivityTracker
            val currentClip = clip
            val clipKey = this@with.clipKey
            val clipIndex = currentClip.index
            val collection = clipKey.collection
            val initialized = currentClip.initialized
            val muted = this.uiState.value.isMuted
            val extras = this.extras
            val feedType = clipKey.type.label as String
            val search = searchFilter
            val query = search?.query
            val sortOrder = search?.filter?.sortOrder?.serializedValue

            val filterJson = search?.filter?.filterToString()

            val primaryAction = currentClip.primaryAction
            val definedAction = primaryAction != null
            val secondaryActions = currentClip.secondaryActions
            // True when the clip has at least one secondary action; it is sent as
            // secondaryActionsAvailable, while the three lists below carry titles, links and
            // types, with null titles or links sent as empty strings.
            val emptySecondary = !secondaryActions.isEmpty()

            cache.logActivity(
                StorytellerUserActivity(
                    eventType = StorytellerUserActivity.EventType.SHARE_BUTTON_TAPPED,
                    muted = muted,
                    clipId = currentClip.id,
                    clipTitle = currentClip.title,
                    clipIndex = clipIndex,
                    feedKey = feedType,
                    feedPosition = feedPosition,
                    duration = currentClip.duration?.toLong(),
                    initialized = initialized,
                    actionType = primaryAction?.type?.value,
                    actionDefined = definedAction,
                    actionUrl = primaryAction?.url?.let { ClipActivityTracker.filterShareUrl(it, currentClip) },
                    actionTitle = primaryAction?.title,
                    actionTag = primaryAction?.tag,
                    query = query,
                    sortBy = sortOrder,
                    filters = filterJson,
                    secondaryActionsAvailable = emptySecondary,
                    secondaryActionsList = secondaryActions.map { it.title ?: "" },
                    secondaryActionsLinks = secondaryActions.map { it.url ?: "" },
                    secondaryActionsTypes = secondaryActions.map { it.type.value },
                    isLive = currentClip.isLive,
                    categories = currentClip.categoryNames,
                    collection = collection,
                    storytellerCategories = currentClip.categories,
                    metadata = currentClip.metadata,
                    eyebrow = currentClip.eyebrow,
                    extras = extras
                )
            )
            // The snapshot copies the view model's current clip, key, position, filter, mute state
            // and extras; this one object is both published and kept as lastSnapshot.
            val event = ClipEventSnapshot(
                clip = this.clip,
                key = this.clipKey,
                position = feedPosition,
                searchFilter = searchFilter,
                isMuted = this.uiState.value.isMuted,
                extras = this.extras
            )
            this.storytellerSettings.publish(event)

            val clipId = clip.id
            val clipCache = adConfigSource.repository.cacheHolder.cache as ClipCache
            // Counts are keyed by clip id, and a missing entry counts as zero, so the first share
            // of a clip stores 1 and each later share adds 1.
            clipCache.viewCounts[clipId] = NumberUtils.valueOrZero(clipCache.viewCounts[clipId]) + 1
            (adConfigSource.repository.cacheHolder.cache as ClipCache).lastSnapshot = event

            // Runs last, after logging, publishing and the cache updates, so the actions state
            // changes only once the share has been recorded.
            this.uiState.reduceActions(IncrementPageReducer)
        }
    }
}
