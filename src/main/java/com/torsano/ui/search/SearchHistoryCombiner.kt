/*
 * Yields true when search is active or no filtered suggestions remain.
 */
package com.torsano.ui.search

internal class SearchHistoryCombiner {

    suspend operator fun invoke(searchActive: Boolean, noFilteredSuggestions: Boolean): Boolean {
        return searchActive || noFilteredSuggestions
    }
}
