/*
 * Asks the view model's category service to request a category by its external id, and skips
 * categories that have no external id.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel
import com.torsano.domain.entities.StorytellerCategory

suspend fun CategoryRequestCoroutine(
    viewModel: ClipViewModel,
    category: StorytellerCategory
) {
    val dataSource = viewModel.clipStateStore
    val externalId = category.externalId
    // A null type is sent as an empty string instead of cancelling the request.
    val type = category.type ?: ""
    if (externalId != null) {
        dataSource.categoryService.requestCategory(externalId, type)
    }
}
