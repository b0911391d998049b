/*
 * Returns a copy of the actions scope whose isClipCached equals the given flag; with true it gives
 * the same result as EnableAllActionsReducer.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipActionsScope

class ReduceActionsWithFlag(
    val enabled: Boolean
) : (ClipActionsScope) -> ClipActionsScope {
    override fun invoke(scope: ClipActionsScope): ClipActionsScope {
        return scope.copy(isClipCached = enabled)
    }
}
