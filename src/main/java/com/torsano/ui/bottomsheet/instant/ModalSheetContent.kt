/*
 * Supplies the column body of a modal sheet by binding the window to sheetState and then rendering
 * SheetContent from the current UI state. Because uiState.value is read during composition, a
 * change to it recomposes this content. The retry action resets the view model and reopens the
 * sheet through SheetDismissAction. The close action runs HideSheetLauncher's hide sequence on
 * scope.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.sheet.util.SheetUtils.Companion.SheetContent
import app.ui.sheet.BindSheetWindow
import kotlinx.coroutines.CoroutineScope
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.bottomsheet.BottomSheetConfig
import kotlin.jvm.internal.Ref
import state.singleton.InstantSheetState
import state.singleton.InstantSheetViewModel

internal class ModalSheetContent(
    private val sheetState: SheetState,
    private val showSheet: Boolean,
    private val uiState: State<InstantSheetState>,
    private val viewModel: InstantSheetViewModel,
    private val sheetId: String,
    private val openedReason: OpenedReason,
    private val scope: CoroutineScope,
    private val stateRef: Ref.ObjectRef<BottomSheetConfig>,
    private val onHidden: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        BindSheetWindow(sheetState)
        // Both callbacks are new objects on every composition, and each captures the constructor
        // values as they stood.
        SheetContent(
            state = uiState.value,
            isDarkMode =
            showSheet,
            retrySheet = SheetDismissAction(
                viewModel,
                sheetId,
                openedReason
            ),
            closeSheet = HideSheetLauncher(
                scope,
                viewModel,
                stateRef,
                sheetState,
                onHidden
            )
        )
    }
}
