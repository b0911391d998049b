/*
 * Reports loading only while stories and clips are both loading.
 */
package com.torsano.ui.search

internal class SearchLoadingCombiner {

    suspend operator fun invoke(storiesLoading: Boolean, clipsLoading: Boolean): Boolean {
        return storiesLoading && clipsLoading
    }
}
