/*
 * Replaces the clips part of the view model state, putting the given flag in the first ClipsState
 * argument.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import app.followable.ClipFollowableCategoryViewModel
import kotlinx.coroutines.flow.update

class SetFirstTogglesLambda(
    private val viewModel: ClipFollowableCategoryViewModel
) : (Boolean) -> Unit {
    override operator fun invoke(expanded: Boolean) {
        with(viewModel) {
            // The second argument receives the current clipsState.isEmpty, so only the first
            // changes.
            state.update { state ->
                state.copy(clipsState = app.followable.ClipsState(expanded, state.clipsState.isEmpty))
            }
        }
    }
}
