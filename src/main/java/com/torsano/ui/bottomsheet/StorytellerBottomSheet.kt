/*
 * Shows a modal bottom sheet for the sheet model held by sheetHost. The sheet state is wired to
 * helper objects that filter value changes, expand the sheet once it is visible and after release,
 * and report the final height. The loading-state listener and the retry callback pass straight
 * through to the wrapper that renders the sheet's page.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.bottomsheet.BottomSheetModel
import app.pager.OpenByStorytellerState
import app.ui.sheet.UiState
import kotlinx.coroutines.flow.StateFlow

/**
 * The sheet a story opens: the page at the model's url, at the model's height. Dismissing reports
 * the model with the height the sheet was left at.
 */
@Composable
fun StorytellerBottomSheet(
    sheetHost: OpenByStorytellerState,
    onLoadingStateListener: (String) -> StateFlow<UiState?>,
    onRetryClick: (String) -> Unit,
    onDismiss: (BottomSheetModel) -> Unit,
) {
    // Shared by the change filter and the expand-on-release effect.
    val sheetValue = remember { mutableStateOf(SheetValue.Hidden) }
    val sheetState = rememberModalBottomSheetState(confirmValueChange = SheetValueChangeFilter(sheetHost, sheetValue))
    // Restarts whenever visibility flips.
    LaunchedEffect(sheetState.isVisible) { SheetAutoExpandCoroutine(sheetState, sheetHost)(this) }
    // Restarts each time the sheet settles on a new value.
    LaunchedEffect(sheetState.currentValue) { SheetExpandOnRelease(sheetHost, sheetValue, sheetState)(this) }
    val onHeight = SheetHeightCallback(sheetHost, onDismiss)
    // A null height from the wrapper falls back to the model's own sheetHeight before it is
    // reported.
    ModalSheetWrapper(
        Modifier,
        sheetState,
        sheetHost.sheetModel.url,
        sheetHost.sheetModel.sheetHeight,
        onLoadingStateListener,
        { onHeight(it ?: sheetHost.sheetModel.sheetHeight) },
        onRetryClick,
    )()
}
