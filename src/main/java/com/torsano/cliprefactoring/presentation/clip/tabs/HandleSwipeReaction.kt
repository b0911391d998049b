package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import androidx.compose.runtime.State
import com.torsano.ui.util.followablelayout.SwipeReactionType
import ui.swipe.SwipeState
import app.clip.viewmodel2.ClipTabsState
import app.clip.viewmodel2.ClipViewModel

/**
 * Handles the swipe reaction: runs the current clip category's action if the
 * reaction is a trigger action, otherwise opens the swipe target.
 */
internal suspend fun handleSwipeReaction(
    swipeState: SwipeState,
    clipState: State<ClipTabsState>,
    viewModel: ClipViewModel,
    activity: Activity,
) {
    // With TriggerAction, a clip lacking a category or action does nothing; it never falls back to
    // opening the swipe target.
    if (swipeState.swipeReactionType == SwipeReactionType.TriggerAction) {
        val action = clipState.value.currentClip?.clipCategory?.action
        if (action != null) {
            viewModel.handleAction(activity, action)
        }
    } else {
        swipeState.prepareAndAnimateToEnd()
    }
}
