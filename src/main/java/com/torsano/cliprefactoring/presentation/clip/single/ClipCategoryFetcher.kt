/*
 * Asks the repository behind the view model's page source to fetch a category by its external id.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel
import com.torsano.domain.entities.StorytellerCategory

internal class ClipCategoryFetcher(
    private val viewModel: ClipViewModel,
    private val category: StorytellerCategory,
) {
    /**
     * Does nothing without an external id; a null type is sent as an empty string.
     */
    suspend operator fun invoke() {
        val externalId = category.externalId
        val type = category.type.orEmpty()
        if (externalId != null) {
            viewModel.clipPageSource.repository.fetchCategory(
                externalId,
                type,
            )
        }
    }
}
