/*
 * A no-argument callback that launches a coroutine in the captured scope to animate the swipe
 * state to its current position, returning without waiting.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import kotlinx.coroutines.launch
import app.services.StorytellerCoroutineScope
import ui.swipe.SwipeState

internal class CollectActionLambda(
    private val scope: StorytellerCoroutineScope,
    private val action: SwipeState,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { action.animateToCurrent() }
    }
}
