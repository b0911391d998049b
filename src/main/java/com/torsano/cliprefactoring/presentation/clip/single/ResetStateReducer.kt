/*
 * Reducer that returns a copy of the actions scope with isClipSettingEnabled set to false and
 * every other field unchanged.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipActionsScope

// Reset
object ResetStateReducer : (ClipActionsScope) -> ClipActionsScope {
    override fun invoke(scope: ClipActionsScope): ClipActionsScope {
        return scope.copy(isClipSettingEnabled = false)
    }
}
