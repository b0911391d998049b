/*
 * When the UI state holds a loaded sheet, launches a move to that sheet's configured height on the
 * given scope. Other states do nothing.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.material3.SheetState
import androidx.compose.runtime.State

import app.ui.sheet.sheetValueToConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import state.singleton.InstantSheetState

fun SheetSyncCoroutine(
    sheetState: SheetState,
    scope: CoroutineScope,
    uiState: State<InstantSheetState>
) {
    if (uiState.value is InstantSheetState.Success) {
        val model = (uiState.value as InstantSheetState.Success).model
        val detent = model.sheetHeight
        // No move is launched when the sheet already matches the detent.
        if (sheetState.sheetValueToConfig() == detent) return
        scope.launch {
            SheetDetentCoroutine(
                detent = detent,
                sheetState = sheetState
            )
        }
    }
}
