/*
 * Serves as the (Int, Action) callback for secondary action taps. It forwards the action to the
 * ClipSelectionHandler first. It then looks up the action's clip in the view model's current feed
 * and sends the tap to the clip analytics manager.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel
import com.torsano.cliprefactoring.presentation.clip.list.ClipSelectionHandler
import com.torsano.domain.entities.Action

/**
 * Forwards a tapped secondary action and tracks the tap for the clip it belongs to,
 * unless that clip is an ad.
 */
class NextClipActionLambda(
    private val actionHandler: ClipSelectionHandler,
    private val viewModel: BraneTraViewModel
) : (Int, Action) -> Unit {
    override fun invoke(clipIndex: Int, action: Action) {
        // The handler runs before any lookup, so the action is still forwarded when nothing can be
        // tracked.
        actionHandler(action)
        // If the current UI state has no feed, the call stops here and the tap is not tracked.
        val feed = viewModel.uiStateStream.value.braneTra ?: return
        // Matching is on action.clipId with firstOrNull, so only the first clip with that id is
        // used. An unknown id ends the call without tracking.
        val clipModel = feed.clips.firstOrNull { it.id == action.clipId } ?: return
        if (!clipModel.isAd) {
            // verticalScrollPosition is one-based: clipIndex 0 is reported as 1. ctaSource is
            // always the fixed string "secondary".
            viewModel.clipAnalyticsManager.trackActionButtonTap(
                clipModel = clipModel,
                positionInFeed = clipModel.initialized,
                feedKey = viewModel.clipKey.collection,
                searchParams = viewModel.searchParams,
                feedType = viewModel.clipKey.type,
                totalClips = feed.total,
                title = clipModel.title,
                isManuallyPaused = clipModel.isPlaying,
                ctaSource = "secondary",
                verticalScrollPosition = clipIndex + 1,
                action = action,
                isMuted = viewModel.uiStateStream.value.isMuted,
                allFeedClips = viewModel.clipAnalyticsHolder.clipsByKey
            )
        }
    }
}
