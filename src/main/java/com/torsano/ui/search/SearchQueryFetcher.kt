package com.torsano.ui.search

import app.search.SearchViewModel

/**
 * Runs the search for a query, keeping [SearchViewModel.filterActive] set while it runs,
 * and stores the results (empty on failure).
 */
internal class SearchQueryFetcher(private val viewModel: SearchViewModel, private val query: CharSequence) {

    suspend fun fetch() {
        viewModel.filterActive.value = true
        val suggestions = try {
            viewModel.suggestionSource.searchApiService.search(query.toString())
        } catch (e: Exception) {
            emptyList()
        } finally {
            viewModel.filterActive.value = false
        }
        viewModel.suggestions.value = suggestions
    }
}
