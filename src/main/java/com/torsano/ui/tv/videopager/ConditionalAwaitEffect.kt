/*
 * Suspends until the controller is ready, but only when enabled; otherwise returns at once.
 */
package com.torsano.ui.tv.videopager

import ui.state.ClipPlaybackController

internal suspend fun conditionalAwaitEffect(
    enabled: Boolean,
    state: ClipPlaybackController
) {
    if (!enabled) return
    state.awaitReady()
}
