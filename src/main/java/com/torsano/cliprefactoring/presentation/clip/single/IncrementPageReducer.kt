/*
 * Reducer that returns a copy of the actions scope with clipCount raised by one.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipActionsScope

object IncrementPageReducer : (ClipActionsScope) -> ClipActionsScope {
    override fun invoke(scope: ClipActionsScope): ClipActionsScope = scope.copy(clipCount = scope.clipCount + 1)
}
