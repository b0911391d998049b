/*
 * On click, flips the clip's liked flag in the likes repository's state flow and mirrors the new
 * count and flag into its cache. It then builds and sends one analytics event describing the clip
 * at the pager's current page. The repository is reached by casting the use case's interactor and
 * repository to their concrete types.
 */
package com.torsano.ui.pager.components.playerActions

import analytics.ClipEventTracker
import com.torsano.domain.entities.StorytellerUserActivity
import extensions.formatLikeCount
import interactors.LikesInteractor
import kotlinx.coroutines.flow.update
import repository.LikesRepository
import state.ClipItemState
import tracking.EmbeddedClipsAnalytics
import app.pager.ClipViewModel

/**
 * Toggles the like state of the view model's clip, updates the cached like
 * count and reports the change for the clip on the current pager page.
 */
class ToggleLikeLambda(
    private val viewModel: ClipViewModel,
) : () -> Unit {
    override fun invoke() {
        val eventType: StorytellerUserActivity.EventType
        // The liked flag held by the view model's like state chooses between the like path and the
        // unlike path.
        if (!viewModel.likeState.isLiked.value) {
            val clipId = viewModel.clip.id
            // These casts throw if the interactor or repository is of another type, before any
            // state changes.
            val repository = (viewModel.likeClipUseCase.interactor as LikesInteractor).repository as LikesRepository
            // update may run this block again if another writer changes the flow first, so the
            // cache writes inside can repeat with the same values.
            repository.likeStates.update { states ->
                var updatedStates = states
                val state = states[clipId]
                // If the clip has no entry, the map is returned unchanged and the cache is
                // untouched, but the analytics event is still sent.
                if (state != null) {
                    val likeCount = state.likeCount + 1
                    val likeCountText = formatLikeCount(likeCount)
                    val likedState = ClipItemState(state.id, true, likeCount, likeCountText)
                    repository.cache.likeCounts[clipId] = likeCount
                    repository.cache.likedClips[clipId] = true
                    // A new map is built, so the flow receives a distinct value instead of the
                    // same instance.
                    updatedStates = states.toMutableMap().apply { put(clipId, likedState) }
                }
                updatedStates
            }
            eventType = StorytellerUserActivity.EventType.LIKED_CLIP
        } else {
            val clipId = viewModel.clip.id
            val repository = (viewModel.unlikeClipUseCase.interactor as LikesInteractor).repository as LikesRepository
            repository.likeStates.update { states ->
                var updatedStates = states
                val state = states[clipId]
                if (state != null) {
                    // The count is clamped at zero: 5 becomes 4, and 0 stays 0.
                    val likeCount = if (state.likeCount > 0) state.likeCount - 1 else 0
                    val likeCountText = formatLikeCount(likeCount)
                    val unlikedState = ClipItemState(state.id, false, likeCount, likeCountText)
                    repository.cache.likeCounts[clipId] = likeCount
                    repository.cache.likedClips[clipId] = false
                    updatedStates = states.toMutableMap().apply { put(clipId, unlikedState) }
                }
                updatedStates
            }
            eventType = StorytellerUserActivity.EventType.UNLIKED_CLIP
        }

        val analytics = viewModel.analytics as EmbeddedClipsAnalytics
        // The event describes the clip at the pager's current page, which is read separately from
        // viewModel.clip. The index is 1-based, so page 0 is reported as index 1.
        val currentPage = analytics.pager.currentPage
        val clip = analytics.braneTra.clips[currentPage]
        val clipIndex = currentPage + 1
        val totalClips = analytics.clipCount
        val tracker = analytics.tracker as ClipEventTracker
        val braneTraType = analytics.braneTraType
        val hasAction = clip.hasAction
        val action = clip.action
        val actionType = action?.type?.value
        val actionText = action?.text
        // The URL is resolved only when the clip has an action with a URL; otherwise it stays
        // null, as do the type, text and id.
        val actionUrl = action?.url?.let { ClipEventTracker.resolveActionUrl(it, clip) }
        val duration = clip.duration?.toLong()
        val pageType = tracker.pageTypeMapper.map(braneTraType)
        val actionId = action?.id
        // Every event sent from here has muted and ad set to false, and the page name, title and
        // URL set to null.
        tracker.track(
            StorytellerUserActivity(
                type = eventType,
                isMuted = false,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = clipIndex,
                clipActionType = actionType,
                clipIsLive = clip.isLive,
                clipActionUrl = actionUrl,
                clipActionText = actionText,
                clipHasAction = hasAction,
                categories = clip.categories,
                categoryNames = clip.categoryNames,
                categoryTypes = clip.categoryTypes,
                braneTraType = pageType,
                totalClips = totalClips,
                isAd = false,
                clipDuration = duration,
                clipActionId = actionId,
                pageName = null,
                pageTitle = null,
                pageUrl = null,
                clipIsSponsored = clip.isSponsored,
                clipTags = clip.tags,
                collection = analytics.collectionId,
                clipCollections = clip.collections,
                clipMetadata = clip.metadata,
            ),
        )
    }
}
