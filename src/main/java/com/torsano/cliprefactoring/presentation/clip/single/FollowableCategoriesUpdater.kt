/*
 * Replaces the followable categories limits holder in the view model's UI state. It uses update,
 * which retries the copy until it is applied without losing concurrent changes.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel
import meldedor.FollowableCategoriesLimitsHolder
import kotlinx.coroutines.flow.update

private class FollowableCategoriesUpdater(
    private val viewModel: ClipViewModel,
    private val categoryLimits: FollowableCategoriesLimitsHolder,
) {
    suspend operator fun invoke() {
        viewModel.uiState.update {
            it.copy(followableCategoriesLimitsHolder = categoryLimits)
        }
    }
}
