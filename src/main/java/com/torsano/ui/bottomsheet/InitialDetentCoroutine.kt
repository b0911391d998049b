package com.torsano.ui.bottomsheet

import androidx.compose.material3.SheetValue
import androidx.compose.material3.SheetState

import app.ui.sheet.sheetValueToConfig

import kotlin.jvm.internal.Ref

fun InitialDetentCoroutine(
    sheetState: SheetState,
    detentRef: Ref.ObjectRef<BottomSheetConfig>,
    initialDetent: BottomSheetConfig
) {
    // Only update the detent while the sheet is not hidden.
    if (sheetState.currentValue == SheetValue.Hidden) return
    // Falls back to initialDetent when sheetValueToConfig() yields null for this state.
    detentRef.element = sheetState.sheetValueToConfig() ?: initialDetent
}
