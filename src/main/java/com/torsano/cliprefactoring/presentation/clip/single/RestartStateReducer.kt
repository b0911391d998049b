/*
 * Reducer that returns a copy of the actions scope with clipCount set back to zero and every other
 * field unchanged.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipActionsScope

// Restart
object RestartStateReducer : (ClipActionsScope) -> ClipActionsScope {
    override fun invoke(scope: ClipActionsScope): ClipActionsScope {
        return scope.copy(clipCount = 0)
    }
}
