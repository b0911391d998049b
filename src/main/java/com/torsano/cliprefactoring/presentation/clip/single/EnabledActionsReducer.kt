/*
 * Reducer returning a copy of the actions scope with isClipLiked set to the constructor flag.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipActionsScope

class EnabledActionsReducer(private val enabled: Boolean) : (ClipActionsScope) -> ClipActionsScope {
    override fun invoke(scope: ClipActionsScope): ClipActionsScope = scope.copy(isClipLiked = enabled)
}
