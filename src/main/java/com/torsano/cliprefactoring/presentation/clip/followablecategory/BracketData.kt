/*
 * Runs the confirmed unfollow action for a category.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import app.followable.ClipFollowableCategoryViewModel
import kotlinx.coroutines.launch

internal fun BracketData(viewModel: ClipFollowableCategoryViewModel, onDone: () -> Unit) {
    viewModel.toggleConfirmationDialog()
    // The unfollow request runs in a coroutine, so the later steps and onDone do not wait for it
    // to finish.
    viewModel.viewModelScope.launch { SyncCategoryStore(viewModel) }
    // The delegate is told about the unfollow only when follows do not come from "storyteller"; a
    // null delegate skips the call.
    if (viewModel.settingsProvider.settingsRepository.loadSettings().followFrom != "storyteller") {
        Storyteller.getStorytellerDelegate()?.categoryFollowActionTaken(viewModel.category, false)
    }
    onDone()
}
