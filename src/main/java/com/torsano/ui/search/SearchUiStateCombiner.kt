package com.torsano.ui.search

internal class SearchUiStateCombiner {

    /**
     * Same as latestSearchActive && (searchEnabled || resultsVisible); false whenever
     * latestSearchActive is false.
     */
    suspend operator fun invoke(
        latestSearchActive: Boolean,
        searchEnabled: Boolean,
        resultsVisible: Boolean
    ): Boolean = latestSearchActive && searchEnabled || latestSearchActive && resultsVisible
}
