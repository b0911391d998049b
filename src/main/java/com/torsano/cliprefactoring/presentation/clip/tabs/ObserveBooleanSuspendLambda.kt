/*
 * A suspending block that passes the swipe state's current isDragged value to the callback once
 * for each call; the scope argument is not used.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import kotlinx.coroutines.CoroutineScope
import ui.swipe.SwipeState

internal class ObserveBooleanSuspendLambda(
    private val callback: Function1<Boolean, Unit>,
    private val swipeState: SwipeState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(swipeState.isDragged)
    }
}
