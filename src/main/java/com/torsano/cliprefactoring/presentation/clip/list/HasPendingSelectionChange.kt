/*
 * Returns true when the session count has moved since ClipStateResetter last stored it in the UI
 * state.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel

class HasPendingSelectionChange(private val viewModel: BraneTraViewModel) : () -> Boolean {

    override fun invoke(): Boolean {
        return viewModel.uiState.value.customAttributesEventsSize != viewModel.sessionCounter.count()
    }

}
