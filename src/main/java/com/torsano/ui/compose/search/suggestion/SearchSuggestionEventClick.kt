package com.torsano.ui.compose.search.suggestion

import app.event.SearchSuggestionEvent

// === file: SearchSuggestionEventClick.kt ===

internal class SearchSuggestionEventClick(
    val onClick: (SearchSuggestionEvent) -> Unit,
    val text: String,
    val query: String
) : () -> Unit {
    /**
     * Each call sends a fresh SearchSuggestionEvent built from the stored text and query.
     */
    override fun invoke() {
        onClick(SearchSuggestionEvent(text, query))
    }
}
