package com.torsano.ui.util

import focus.FocusController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedResetCoroutine(
    private val state : FocusController
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(
      coroutineScope: CoroutineScope
  ) {
    /**
     * Resets the controller after a five-second delay.
     */
    delay(5_000)
    // If the coroutine is cancelled during the delay, neither the focus clear nor the index reset
    // runs.
    state.clearFocus()
    state.currentIndex = -1 // Reset index
  }
}
