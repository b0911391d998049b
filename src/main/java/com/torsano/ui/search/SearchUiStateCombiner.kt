package com.torsano.ui.search

internal class SearchUiStateCombiner {

    /**
     * Same as latestSearchActive && (third || it); false whenever latestSearchActive is false.
     */
    suspend operator fun invoke(
        latestSearchActive: Boolean,
        third: Boolean,
        it: Boolean
    ): Boolean = latestSearchActive && third || latestSearchActive && it
}
