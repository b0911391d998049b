/*
 * Gives the swipe gesture a plain callback that starts the suspending swipe handling on the given
 * scope. Each call launches a new coroutine, and the clip state is read inside it rather than when
 * the callback is built.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.swipe.SwipeState
import app.clip.viewmodel2.ClipTabsState
import app.clip.viewmodel2.ClipViewModel

/**
 * Launches [handleSwipeReaction] on the provided scope.
 */
internal class SwipeLaunchAction(
    private val scope: CoroutineScope,
    private val swipeState: SwipeState,
    private val clipState: State<ClipTabsState>,
    private val viewModel: ClipViewModel,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        scope.launch { handleSwipeReaction(swipeState, clipState, viewModel, activity) }
    }
}
