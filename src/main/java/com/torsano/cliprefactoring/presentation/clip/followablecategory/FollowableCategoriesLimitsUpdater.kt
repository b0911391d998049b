/*
 * Stores the given limits holder into the view model's state when invoked as a suspending
 * function.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import meldedor.FollowableCategoriesLimitsHolder
import app.followable.ClipFollowableCategoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class FollowableCategoriesLimitsUpdater(
    private val viewModel: ClipFollowableCategoryViewModel,
    private val limitsHolder: FollowableCategoriesLimitsHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // The scope argument is not used; update applies the copy atomically, retrying if the
            // state changes concurrently.
            state.update { it.copy(followableCategoriesLimitsHolder = limitsHolder) }
        }
    }
}
