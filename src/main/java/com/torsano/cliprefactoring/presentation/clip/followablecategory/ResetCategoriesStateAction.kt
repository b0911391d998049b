/*
 * Refreshes only the theme in the view model's state, leaving every other field as it was.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import app.followable.ClipFollowableCategoryViewModel
import kotlinx.coroutines.flow.update
import di.DependencyGraph

class ResetCategoriesStateAction(
    private val viewModel: ClipFollowableCategoryViewModel
) : () -> Unit {
    override operator fun invoke() {
        with(viewModel) {
            state.update { 
                // The theme is resolved from the context held by DependencyGraph at call time.
                it.copy(theme = themeProvider.resolveTheme(DependencyGraph.getInstance().context))
            }
        }
    }
}
