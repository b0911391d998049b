/*
 * Marks the story data as started by setting its isStarted flow value to true.
 */
package com.torsano.ui.pager

import app.pager.StoryViewModel

class FlowTrueEmitter(private val host: StoryViewModel) {
    suspend operator fun invoke() {
        val flow = host.storyData.isStarted
        flow.value = true
    }
}
