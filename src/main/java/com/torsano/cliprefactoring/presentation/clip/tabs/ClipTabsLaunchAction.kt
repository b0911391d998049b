/*
 * Builds a callback that, on each call, launches a new coroutine in the given scope to run
 * ClipTabsSuspendAction on the swipe state.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import kotlinx.coroutines.launch
import app.services.StorytellerCoroutineScope
import ui.swipe.SwipeState

fun ClipTabsLaunchAction(scope: StorytellerCoroutineScope, action: SwipeState) : () -> Unit {
    return {
        scope.launch {
            ClipTabsSuspendAction(action = action).invoke()
        }
    }
}
