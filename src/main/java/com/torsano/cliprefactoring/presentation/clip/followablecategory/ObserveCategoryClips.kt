package com.torsano.cliprefactoring.presentation.clip.followablecategory

import app.followable.ClipFollowableCategoryViewModel
import app.clips2.ClipStateProvider as ClipSourceSelector
import kotlinx.coroutines.flow.update

internal suspend fun ObserveCategoryClips(viewModel: ClipFollowableCategoryViewModel, clipSourceSelector: ClipSourceSelector) {
    // Without an externalId this returns at once, so nothing is collected.
    val externalId = viewModel.category.externalId ?: return
    clipSourceSelector
        .observeClips(externalId)
        .collect { followed -> viewModel.state.update { it.copy(isFollowed = followed) } }
}
