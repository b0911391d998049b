/*
 * Switches tracking on visibility: being shown while enabled starts it on the scope, and being
 * hidden stops it.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import clipcard.startTracking
import clipcard.stopTracking
import kotlinx.coroutines.CoroutineScope

/** Starts tracking when shown while enabled, stops it when hidden. */
class VisibilityChangeLambda(
    private val enabledState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val pendingState: MutableState<Boolean>,
    private val activeState: MutableState<Boolean>,
) {
    operator fun invoke(visible: Boolean) {
        // Being shown while disabled matches neither branch, so tracking stays as it was; the
        // enabled state is read at call time.
        if (visible && enabledState.value) startTracking(scope, pendingState, activeState) else if (!visible) stopTracking(pendingState, activeState)
    }
}
