/*
 * Composable that passes the bottom sheet state and the caller's load, close and open-URL
 * callbacks straight to SheetStateRenderer.renderSheet.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.Composable
import app.bottomsheet.BottomSheetModel
import app.pager.BottomSheetState
import app.pager.SheetStateRenderer

@Composable
fun PagerContentComposable(
    state: BottomSheetState,
    loadUrl: (String) -> Any,
    onSheetClosed: (BottomSheetModel?) -> Unit,
    onOpenUrl: (String) -> Unit
) {
    SheetStateRenderer.renderSheet(
        state,
        loadUrl,
        onSheetClosed,
        onOpenUrl
    )
}
