/*
 * An empty last query clears the selected suggestion and deactivates search; otherwise the
 * suggestion takes the flag and search its negation.
 */
package com.torsano.ui.search

import app.search.SearchViewModel

internal class SearchEmptyStateUpdater(val viewModel: SearchViewModel) {

    suspend operator fun invoke(value: Boolean) {
        val isNoSearch = viewModel.lastQuery.value.isEmpty()
        viewModel.selectedSuggestion.value = if (isNoSearch) null else value
        viewModel.searchActive.value = !value && !isNoSearch
    }
}
