/*
 * Callable that calls updateLoadingState on the view model when invoked.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel

class ViewModelCloseAction(private val viewModel: ClipViewModel) : () -> Unit {
    override fun invoke() = viewModel.updateLoadingState()
}
