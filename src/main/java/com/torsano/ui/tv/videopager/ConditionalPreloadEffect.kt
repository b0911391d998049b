/*
 * Asks the controller to preload only when enabled; otherwise returns without touching it.
 */
package com.torsano.ui.tv.videopager

import ui.state.ClipPlaybackController

internal suspend fun conditionalPreloadEffect(
    enabled: Boolean,
    state: ClipPlaybackController
) {
    if (!enabled) return
    state.preload()
}
