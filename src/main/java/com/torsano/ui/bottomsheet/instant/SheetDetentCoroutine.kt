/*
 * Moves the sheet to match a detent: FULL expands it and HALF partially expands it, suspending
 * until that call returns.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.material3.SheetState

import com.torsano.ui.bottomsheet.BottomSheetConfig

suspend fun SheetDetentCoroutine(
    detent: BottomSheetConfig,
    sheetState: SheetState
) {
    when (detent) {
        BottomSheetConfig.FULL -> sheetState.expand()
        BottomSheetConfig.HALF -> sheetState.partialExpand()
    }
}
