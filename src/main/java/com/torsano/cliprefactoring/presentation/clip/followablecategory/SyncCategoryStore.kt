/*
 * Sends an unfollow request for the view model's category.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import app.followable.ClipFollowableCategoryViewModel

internal suspend fun SyncCategoryStore(viewModel: ClipFollowableCategoryViewModel) {
    // A null external id returns before the repository is called, so nothing is unfollowed.
    viewModel.store.repository.unfollowCategory(viewModel.category.externalId ?: return, viewModel.category.type)
}
