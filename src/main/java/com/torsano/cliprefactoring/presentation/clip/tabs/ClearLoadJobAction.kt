/*
 * Cancels any running collect job on the view model, clears that reference, and detaches the
 * volume change listener.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import app.clip.viewmodel2.ClipViewModel

class ClearLoadJobAction(private val viewModel: ClipViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.collectJob?.cancel()
        viewModel.collectJob = null
        viewModel.volumeChangeManager.listener = null
    }
}
