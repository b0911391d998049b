package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipActionsScope

/**
 * Returns a copy of the actions scope with isClipCached set to true and other fields unchanged.
 */
object EnableAllActionsReducer : (ClipActionsScope) -> ClipActionsScope {
    override fun invoke(scope: ClipActionsScope): ClipActionsScope {
        return scope.copy(isClipCached = true)
    }
}
