/*
 * Sends a follow request for the view model's category.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import app.followable.ClipFollowableCategoryViewModel

internal suspend fun SyncCategoryDataSource(viewModel: ClipFollowableCategoryViewModel) {
    // A null external id returns before the repository is called, so nothing is followed.
    viewModel.dataSource.repository.followCategory(viewModel.category.externalId ?: return, viewModel.category.type)
}
