/*
 * Replaces the stories part of the view model state, putting the given flag in the second
 * StoriesState argument.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import app.followable.ClipFollowableCategoryViewModel
import kotlinx.coroutines.flow.update

class SetSecondHeaderFlagLambda(
    private val viewModel: ClipFollowableCategoryViewModel
) : (Boolean) -> Unit {
    override operator fun invoke(isExpandedButton: Boolean) {
        with(viewModel) {
            // The first argument is filled from the current storiesState.isLoading, so only the
            // second changes.
            state.update { state ->
                state.copy(storiesState = app.followable.StoriesState(state.storiesState.isLoading, isExpandedButton))
            }
        }
    }
}
