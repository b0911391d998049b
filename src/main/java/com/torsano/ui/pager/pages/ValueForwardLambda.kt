/*
 * Passes the received string straight to the engagement fragment's startPlayback.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryEngagementFragment

class ValueForwardLambda(private val viewModel: StoryEngagementFragment) {
    suspend fun forward(value: String) {
        viewModel.startPlayback(value)
    }
}
