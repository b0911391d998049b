package com.torsano.ui.search

import app.search.SearchViewModel
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Runs the search for a query, keeping [SearchViewModel.filterActive] set while it runs,
 * and stores the results (empty on failure).
 */
internal class SearchQueryFetcher(private val viewModel: SearchViewModel, private val query: CharSequence) {

    suspend fun fetch() {
        viewModel.filterActive.value = true
        val suggestions = try {
            viewModel.suggestionSource.searchApiService.search(query.toString())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        } finally {
            if (currentCoroutineContext().isActive) viewModel.filterActive.value = false
        }
        viewModel.suggestions.value = suggestions
    }
}
