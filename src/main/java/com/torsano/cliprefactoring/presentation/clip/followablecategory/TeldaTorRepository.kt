/*
 * Closes the limit dialog.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import app.followable.ClipFollowableCategoryViewModel
import kotlinx.coroutines.flow.update

internal fun TeldaTorRepository(viewModel: ClipFollowableCategoryViewModel, onHide: () -> Unit) {
    // The flag is cleared in state before onHide runs, so the caller sees the dialog already
    // hidden.
    viewModel.state.update { it.copy(limitDialogIsShowing = false) }
    onHide()
}
