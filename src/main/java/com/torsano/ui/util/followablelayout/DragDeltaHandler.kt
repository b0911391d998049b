/*
 * Turns each horizontal drag delta into a new offset on the shared animatable, clamped to the
 * bound that is read again on every call.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DragDeltaHandler(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val boundsState: State<Float>,
) : (PointerInputChange, Float) -> Unit {
    override operator fun invoke(change: PointerInputChange, delta: Float) {
        // Keeps the dragged offset between zero and the current maximum offset.
        val next = (animatable.value + delta).coerceIn(0f, boundsState.value)
        // snapTo suspends, so it is launched in the scope; for example, value 30, delta 50 and
        // bound 60 give 80, which is clamped to 60.
        scope.launch { animatable.snapTo(next) }
    }
}
