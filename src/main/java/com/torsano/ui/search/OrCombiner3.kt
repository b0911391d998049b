package com.torsano.ui.search

internal class OrCombiner3 {

    /**
     * False only when both inputs are false; otherwise true.
     */
    suspend operator fun invoke(latestSearchActive: Boolean, it: Boolean): Boolean {
        return latestSearchActive || it
    }
}
