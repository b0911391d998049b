package com.torsano.ui.search

internal class SearchUiStateCombiner {

    /**
     * Same as resultsState && (searchEnabled || resultsVisible); false whenever
     * resultsState is false.
     */
    suspend operator fun invoke(
        resultsState: Boolean,
        searchEnabled: Boolean,
        resultsVisible: Boolean
    ): Boolean = resultsState && searchEnabled || resultsState && resultsVisible
}
