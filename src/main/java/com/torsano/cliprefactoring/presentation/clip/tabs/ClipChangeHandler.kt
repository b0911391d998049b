package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.State
import clip2.ClipModel
import com.torsano.ui.util.followablelayout.SwipeReactionType
import kotlinx.coroutines.flow.update
import ui.swipe.SwipeState
import app.clip.viewmodel2.ClipTabsState
import app.clip.viewmodel2.ClipViewModel

/**
 * Invoked when the active (visible) clip changes in the pager. Updates the
 * current clip in the UI state, notifies the callbacks, and sets the swipe
 * reaction type.
 */
internal class ClipChangeHandler(
    private val viewModel: ClipViewModel,
    private val onTitleChanged: (String) -> Unit,
    private val swipeState: SwipeState,
    private val onClipSelected: (ClipModel, Int) -> Unit,
    private val clipState: State<ClipTabsState>,
) : (ClipModel?) -> Unit {

    /**
     * A null clip clears the current clip, sends an empty title, skips onClipSelected and sets
     * OpenScreen.
     */
    override fun invoke(clip: ClipModel?) {
        viewModel.uiStateFlow.update { it.copy(currentClip = clip) }
        onTitleChanged(clip?.id ?: "")
        clip?.let { c ->
            onClipSelected(c, clipState.value.braneTraModel?.total ?: 0)
        }
        // Only a flag that is exactly true enables the action; a null category or flag counts as
        // disabled.
        val actionEnabled =
            clip?.clipCategory?.isFollowableActionEnabled == true && clip != null
        swipeState.swipeReactionType = if (actionEnabled) {
            SwipeReactionType.TriggerAction
        } else {
            SwipeReactionType.OpenScreen
        }
    }
}
