/*
 * Replaces the clips part of the view model state, putting the given flag in the second ClipsState
 * argument.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import app.followable.ClipFollowableCategoryViewModel
import kotlinx.coroutines.flow.update

class SetSecondTogglesLambda(
    private val viewModel: ClipFollowableCategoryViewModel
) : (Boolean) -> Unit {
    override operator fun invoke(isExpandedButton: Boolean) {
        with(viewModel) {
            // The first argument is filled from the current clipsState.isLoading, so only the
            // second changes.
            state.update { state ->
                state.copy(clipsState = app.followable.ClipsState(state.clipsState.isLoading, isExpandedButton))
            }
        }
    }
}
