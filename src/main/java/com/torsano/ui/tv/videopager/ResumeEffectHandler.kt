/*
 * Resume handler that, when enabled, rebinds the player (only in fullscreen) and then calls
 * onEnter; it always returns a ConditionalAction carrying onExit and the same enabled flag.
 */
package com.torsano.ui.tv.videopager

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import ui.state.ConditionalAction

internal class ResumeEffectHandler(
    private val enabled: Boolean,
    private val fullscreen: Boolean,
    private val rebindAction: () -> Unit,
    private val onEnter: () -> Unit,
    private val onExit: () -> Unit
) {
    operator fun invoke(scope: LifecycleResumePauseEffectScope): ConditionalAction {
        if (enabled) {
            if (fullscreen) rebindAction()
            onEnter()
        }

        return ConditionalAction(onExit, enabled)
    }
}
