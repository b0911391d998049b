/*
 * Forwards its arguments to SheetHeightContent, passing the detent as sheetHeight and onClose as
 * onDismiss.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sheet.SheetHeightContent

@Composable
fun SheetContentComposable(
    modifier: Modifier,
    detent: BottomSheetConfig,
    onClose: () -> Unit
) {
    SheetHeightContent(
        modifier = modifier,
        sheetHeight = detent,
        onDismiss = onClose
    )
}
