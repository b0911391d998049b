package com.torsano.ui.search

internal class AndCombiner3 {

    /**
     * True only when both inputs are true; false otherwise.
     */
    suspend operator fun invoke(storiesLoading: Boolean, clipsLoading: Boolean): Boolean {
        return storiesLoading && clipsLoading
    }
}
