/*
 * Emits a Unit reload signal into the view model's reloadEvents, suspending as emit requires.
 */
package com.torsano.ui.pager

import app.pager.StoryViewModel

class EmitToFlowAction(private val host: StoryViewModel) {
    suspend operator fun invoke() {
        host.reloadEvents.emit(Unit)
    }
}
