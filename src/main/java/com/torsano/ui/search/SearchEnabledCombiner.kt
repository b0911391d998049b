package com.torsano.ui.search

internal class SearchEnabledCombiner {

    /**
     * False while the field has focus; otherwise true while search is active or a suggestion is
     * selected.
     */
    suspend operator fun invoke(
        searchActive: Boolean,
        selectedSuggestion: Boolean?,
        hasFocus: Boolean
    ): Boolean = !hasFocus && (searchActive || selectedSuggestion != null)
}
