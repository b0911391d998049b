/*
 * Holds the dismiss and confirm callbacks and, when invoked during composition, passes them in
 * that order to ShowUnfollowDialog.
 */
package com.torsano.ui.pager.clips.categorydetails

import androidx.compose.runtime.Composable
import app.category.ui.ShowUnfollowDialog

private class UnfollowDialogContent(
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ShowUnfollowDialog(onDismiss, onConfirm)
    }
}
