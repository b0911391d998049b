/*
 * Clears isClipCached on a copy of a ClipActionsScope, leaving every other field unchanged;
 * RESET_ACTIONS is one shared instance, as the reducer holds no state.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipActionsScope

internal class ResetActionsReducer : (ClipActionsScope) -> ClipActionsScope {
    override fun invoke(current: ClipActionsScope): ClipActionsScope {
        return current.copy(isClipCached = false)
    }

    companion object {
        val RESET_ACTIONS = ResetActionsReducer()
    }
}
