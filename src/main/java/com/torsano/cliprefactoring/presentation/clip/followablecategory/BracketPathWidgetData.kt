package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import app.followable.ClipFollowableCategoryViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private fun BracketPathWidgetData(viewModel: ClipFollowableCategoryViewModel, onDone: () -> Unit) {
    val limitsHolder = viewModel.state.value.followableCategoriesLimitsHolder
    val followableCategory = viewModel.category
    val categoryStatus = limitsHolder.getCategoryStatus(followableCategory.type)
    // Follows only if a status exists with initialFollowingStatus set. Otherwise a configured
    // limit opens the limit dialog, and with no limit nothing changes.
    if (categoryStatus != null && categoryStatus.initialFollowingStatus) {
        viewModel.viewModelScope.launch { SyncCategoryDataSource(viewModel) }
        if (viewModel.settingsProvider.settingsRepository.getSettings().source != "storyteller") {
            Storyteller.storytellerDelegate?.categoryFollowActionTaken(followableCategory, true)
        }
    } else if (limitsHolder.getCategoryLimit(followableCategory.type) != null) {
        viewModel.state.update { it.copy(isLimitDialogVisible = true) }
    }
    // Runs on every branch, without waiting for the launched follow request.
    onDone()
}
