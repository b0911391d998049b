package com.torsano.ui.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.search.SearchViewModel

/**
 * Restarts the search job with the current query text, cancelling the previous one.
 */
internal class SearchJobRestarter(val viewModel: SearchViewModel) {

    /**
     * The text argument is ignored; the query comes from queryText instead.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") text: CharSequence) {
        val query = viewModel.queryText.value
        val newJob = viewModel.viewModelScope.launch {
            SearchQueryFetcher(viewModel, query).fetch()
        }
        // The old job is cancelled only after the new one has launched, so searchJob ends up on
        // the newest.
        viewModel.searchJob?.cancel()
        viewModel.searchJob = newJob
    }
}
