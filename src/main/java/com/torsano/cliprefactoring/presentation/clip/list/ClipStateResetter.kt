/*
 * Snapshots the session counter's current count into the UI state, which HasPendingSelectionChange
 * later compares against the live count.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel
import kotlinx.coroutines.flow.update

class ClipStateResetter(private val viewModel: BraneTraViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.uiStateFlow.update {
            it.copy(
                customAttributesEventsSize = viewModel.sessionCounter.count(),
            )
        }
    }

}
