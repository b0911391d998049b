package com.torsano.cliprefactoring.presentation.clip.followablecategory

import app.followable.ClipFollowableCategoryViewModel
import app.followable.LoadingStateCollector
import app.clips2.ClipSourceSelector

private suspend fun ObserveCategoryClips(viewModel: ClipFollowableCategoryViewModel, clipSourceSelector: ClipSourceSelector) {
    // Without an externalId this returns at once, so nothing is collected.
    val externalId = viewModel.category.externalId ?: return
    clipSourceSelector
        .observeClips(externalId)
        .collect(LoadingStateCollector(viewModel))
}
