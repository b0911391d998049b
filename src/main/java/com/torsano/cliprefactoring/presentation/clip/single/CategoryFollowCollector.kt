/*
 * Forwards each follow-status value fetched for the clip's category to the view model, and returns
 * at once when there is no category or external id.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel

internal suspend fun collectCategoryFollow(viewModel: ClipViewModel) {
    val category = viewModel.clip.clipCategory ?: return
    val externalId = category.externalId ?: return
    viewModel.clipFetchUseCase.fetch(externalId).collect { followCategory ->
        viewModel.onCategoryFollowStatusChanged(followCategory)
    }
}
