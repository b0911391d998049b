package com.torsano.ui.compose.search.suggestion

import searchui.SearchSubmitted

// === file: SearchSuggestionEventClick.kt ===

internal class SearchSuggestionEventClick(
    val onClick: (SearchSubmitted) -> Unit,
    val text: String,
    val query: String
) : () -> Unit {
    /**
     * Each call submits a search for the stored suggestion text, which also names the suggestion.
     */
    override fun invoke() {
        onClick(SearchSubmitted(text, text))
    }
}
