package com.torsano.ui.search

import app.search.SearchViewModel

/**
 * Emits the current search input when the [SearchFilter] changes.
 */
internal class SearchInputEmitter(private val viewModel: SearchViewModel) {

    suspend operator fun invoke(filter: SearchFilter) {
        // An empty query skips suggestion selection, but current params are emitted either way.
        if (viewModel.queryText.value.isNotEmpty()) {
            viewModel.selectSuggestion(viewModel.queryText.value)
        }
        viewModel.searchEvents.emit(viewModel.currentSearchParams())
    }
}
