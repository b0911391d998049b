/*
 * Passes the given sheet state to BindSheetWindow and adds nothing of its own.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

import app.ui.sheet.BindSheetWindow

@Composable
fun SheetStateComposable(
    sheetState: SheetState
) {
    BindSheetWindow(
        sheetState = sheetState
    )
}
