/*
 * Installs horizontal drag detection on a pointer input scope. Each drag delta goes to
 * DragDeltaHandler and the end of a drag goes to SettleAction, and both share the same animatable
 * and bounds state.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import ui.swipe.SwipeState

internal class DragGestureScope(
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val boundsState: State<Float>,
    private val swipeState: SwipeState,
) {
    /**
     * detectHorizontalDragGestures loops over gestures, so this does not return until the pointer
     * input coroutine is cancelled.
     */
    suspend operator fun invoke(pointerInputScope: PointerInputScope) =
        pointerInputScope.detectHorizontalDragGestures(
            onDragEnd = SettleAction(scope, animatable, boundsState, swipeState),
            onHorizontalDrag = DragDeltaHandler(animatable, scope, boundsState),
        )
}
