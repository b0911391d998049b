/*
 * Returns a copy of the actions scope with shouldShowSubtitle set to the enabled flag.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipActionsScope

class ReduceActionsEnabled(private val enabled: Boolean) : (ClipActionsScope) -> ClipActionsScope {
    override fun invoke(actions: ClipActionsScope) = actions.copy(
        shouldShowSubtitle = enabled
    )
}
