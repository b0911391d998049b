package com.torsano.ui.compose.search.suggestion

import app.event.SearchSuggestionSelected

// === file: SearchSuggestionClickAction.kt ===

internal class SearchSuggestionClickAction(
    val onClick: (SearchSuggestionSelected) -> Unit,
    val text: String,
    val query: String
) : () -> Unit {
    /**
     * Each click builds a new SearchSuggestionSelected from the text and query fixed at
     * construction.
     */
    override fun invoke() {
        onClick(SearchSuggestionSelected(text, query))
    }
}
