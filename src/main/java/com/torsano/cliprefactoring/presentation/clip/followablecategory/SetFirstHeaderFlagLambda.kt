/*
 * Replaces the stories part of the view model state, putting the given flag in the first
 * StoriesState argument.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import app.followable.ClipFollowableCategoryViewModel
import kotlinx.coroutines.flow.update

class SetFirstHeaderFlagLambda(
    private val viewModel: ClipFollowableCategoryViewModel
) : (Boolean) -> Unit {
    override operator fun invoke(expanded: Boolean) {
        with(viewModel) {
            // The second argument receives the current storiesState.isEmpty, so only the first
            // changes.
            state.update { state ->
                state.copy(storiesState = app.followable.StoriesState(expanded, state.storiesState.isEmpty))
            }
        }
    }
}
