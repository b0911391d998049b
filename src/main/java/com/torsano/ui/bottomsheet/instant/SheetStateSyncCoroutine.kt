package com.torsano.ui.bottomsheet.instant

import androidx.compose.material3.SheetValue
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.ui.sheet.sheetValueToConfig

import com.torsano.ui.bottomsheet.BottomSheetConfig

import kotlin.jvm.internal.Ref

import state.singleton.InstantSheetState

suspend fun SheetStateSyncCoroutine(
    sheetValueState: MutableState<SheetValue>,
    sheetState: SheetState,
    detentRef: Ref.ObjectRef<BottomSheetConfig>,
    uiState: State<InstantSheetState>
) {
    // Without a loaded sheet the target detent defaults to HALF.
    val detent = if (uiState.value is InstantSheetState.Success)
        (uiState.value as InstantSheetState.Success).model.sheetHeight
    else BottomSheetConfig.HALF

    // A FULL sheet that was expanded and has reached the partial state is brought back to expanded.
    if (detent == BottomSheetConfig.FULL && sheetValueState.value == SheetValue.Expanded && sheetState.currentValue == SheetValue.PartiallyExpanded) {
        sheetState.expand()
    }

    // Records the value read after any call above, so the next run compares against it.
    sheetValueState.value = sheetState.currentValue

    // The detent is left unchanged while the sheet is hidden.
    if (sheetState.currentValue == SheetValue.Hidden) return

    // HALF is used when sheetValueToConfig() gives null.
    detentRef.element = sheetState.sheetValueToConfig() ?: BottomSheetConfig.HALF
}
