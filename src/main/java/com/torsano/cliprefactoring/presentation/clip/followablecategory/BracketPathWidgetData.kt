package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import app.followable.ClipFollowableCategoryViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun BracketPathWidgetData(viewModel: ClipFollowableCategoryViewModel, onDone: () -> Unit) {
    val limitsHolder = viewModel.state.value.followableCategoriesLimitsHolder
    val followableCategory = viewModel.category
    val categoryType = followableCategory.type.orEmpty()
    // Follows only while the limits allow it (FollowableCategoriesLimitsHolder: no limit applies, or
    // the category is followable). Otherwise a configured limit opens the limit dialog, and with no
    // limit nothing changes.
    if (limitsHolder.resolveFollowable(false, categoryType) { followableCategory.isFollowable }) {
        viewModel.viewModelScope.launch { SyncCategoryDataSource(viewModel) }
        if (viewModel.settingsProvider.settingsRepository.loadSettings().followFrom != "storyteller") {
            Storyteller.getStorytellerDelegate()?.categoryFollowActionTaken(followableCategory, true)
        }
    } else if (limitsHolder.getCategoryLimit(categoryType) != null) {
        viewModel.state.update { it.copy(limitDialogIsShowing = true) }
    }
    // Runs on every branch, without waiting for the launched follow request.
    onDone()
}
