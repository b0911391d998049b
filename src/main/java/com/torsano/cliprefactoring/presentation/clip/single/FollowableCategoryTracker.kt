/*
 * Dismisses the followable-category limit dialog and then sends a tracking event for the
 * dismissal.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel
import kotlinx.coroutines.flow.update
import tracking.trackLimitDismissed

// Hides the followable category limit dialog and tracks its dismissal.
class FollowableCategoryTracker(private val viewModel: ClipViewModel) : () -> Unit {
    override fun invoke() {
        // The flag is cleared through an atomic update on the state flow before tracking, so the
        // dialog hides even if tracking throws.
        viewModel.uiState.update { it.copy(followableLimitDialogIsShowed = false) }
        // The limit is looked up by the clip's category type, which is null when the clip has no
        // category. A null limit sends null action url, action text and title.
        viewModel.uiState.value.followableCategoriesLimitsHolder.getCategoryLimit(viewModel.clip.clipCategory?.type).also { limit ->
            val clip = viewModel.clip
            val clipKey = viewModel.clipKey
            // The fixed "On Clip" string is passed along with the clip, key and search data.
            trackLimitDismissed(
                viewModel.clipAnalyticsManager,
                clip,
                clip.index,
                clipKey.collection,
                viewModel.searchFilter,
                clipKey.braneTraType,
                viewModel.feedPosition,
                clip.initialized,
                limit?.action?.url,
                limit?.action?.text,
                limit?.title,
                "On Clip",
                viewModel.trackingParameters,
            )
        }
    }
}
