/*
 * Sets a visibility state to true after a 500 ms delay; cancelling during the delay leaves it
 * unchanged.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedShowEffect(
    private val visibleState: MutableState<Boolean>,
) {
    suspend fun invoke() {
        delay(500L)
        visibleState.value = true
    }
}
