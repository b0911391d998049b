package com.torsano.ui.search

internal class SearchEnabledCombiner {

    /**
     * Disabled on failure; otherwise enabled on no result or when it is non-null.
     */
    suspend operator fun invoke(
        latestIsNoResult: Boolean,
        it: Boolean?,
        isFail: Boolean
    ): Boolean = !isFail && (latestIsNoResult || it != null)
}
