/*
 * Runs the stored action through the controller's runAction, but only if enabled was true at
 * construction; otherwise invoking does nothing.
 */
package com.torsano.ui.tv.videopager

import ui.state.ClipPlaybackController

internal class ConditionalSuspendAction(
    private val viewModel: ClipPlaybackController,
    private val enabled: Boolean,
    private val action: () -> Unit
) {
    suspend operator fun invoke() {
        if (!enabled) return
        viewModel.runAction(action)
    }
}
