/*
 * Wraps a suggestion tap as a no-argument function that sends the stored text and query to onClick
 * as one SuggestionSelected event.
 */
package com.torsano.ui.compose.search.suggestion

import searchui.SuggestionSelected

// === file: SearchSuggestionClickAction.kt ===

internal class SearchSuggestionClickAction(
    val onClick: (SuggestionSelected) -> Unit,
    val text: String,
    val query: String
) : () -> Unit {
    override fun invoke() {
        onClick(SuggestionSelected(text, query))
    }
}
