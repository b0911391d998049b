/*
 * Public composable wrapper that forwards its five constructor values to SheetContent by position,
 * so their order must match that function's parameters.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sheet.util.SheetUtils.Companion.SheetContent
import state.singleton.InstantSheetState

class SheetContentWrapper(
    private val modifier: Modifier,
    private val uiState: InstantSheetState,
    private val fullscreen: Boolean,
    private val onDismiss: () -> Unit,
    private val onAction: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // uiState is a plain snapshot rather than a State, so a later state change needs a new
        // wrapper.
        SheetContent(
            modifier,
            uiState,
            fullscreen,
            onDismiss,
            onAction
        )
    }
}
