/*
 * Suspending wrapper that calls animateToCurrent on the given swipe state.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import ui.swipe.SwipeState

class ClipTabsSuspendAction(private val action: SwipeState) {
    suspend operator fun invoke() {
        action.animateToCurrent()
    }
}
