/*
 * Handles a tap on a clip action: the action, stamped with this clip's id, goes to the callback
 * first, then the tap is tracked using the view model's current clip, feed key, search filter and
 * category limit.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.base.ClipUtils
import app.clip.state.ClipViewModel
import clip2.ClipModel
import com.torsano.domain.entities.Action

internal class ClipActionClickHandler(
    private val callback: (Action) -> Unit,
    private val clip: ClipModel,
    private val viewModel: ClipViewModel,
) : (Action) -> Unit {
    override fun invoke(action: Action) {
        callback(action.copy(clipId = clip.id))
        val state = viewModel.uiState.value
        val currentClip = viewModel.clip
        // Looks up the follow limit for the current clip's category type; when there is none, the
        // tracked action id, action type and label are all null.
        val categoryInfo = state.followableCategoriesLimitsHolder.getCategoryLimit(
            currentClip.clipCategory?.type,
        )
        val shouldShowFollowLimitText = currentClip.initialized
        val tracker = viewModel.clipAnalyticsManager
        val key = viewModel.clipKey
        ClipUtils.trackLimitActionButtonTapped(
            tracker,
            clip = currentClip,
            shouldShowFollowLimitText = shouldShowFollowLimitText,
            clipCollection = key.collection,
            searchFilter = viewModel.searchFilter,
            braneTraType = key.type,
            feedPosition = viewModel.feedPosition,
            isClipInView = currentClip.isPlaying,
            clipActionId = categoryInfo?.action?.id,
            clipActionType = categoryInfo?.action?.type,
            clipActionLabel = categoryInfo?.label,
            clipContentType = "On Clip",
            extras = viewModel.extras,
        )
    }
}
