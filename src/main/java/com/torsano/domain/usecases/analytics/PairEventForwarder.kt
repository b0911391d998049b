/*
 * Passes a story-page pair unchanged to the view model's page-change handler.
 */
package com.torsano.domain.usecases.analytics

import app.interactions.StoriesViewModel

class PairEventForwarder(private val state: StoriesViewModel) {

    suspend fun forward(pair: Pair<*, *>) {
        state.onStoryPageChanged(pair)
    }
}
