package com.torsano.ui.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.pager.OpenByStorytellerState

internal class SheetExpandOnRelease(
  val sheetHost: OpenByStorytellerState,
  val sheetValueState: MutableState<SheetValue>,
  val sheetAnimator: SheetState,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // A full-height sheet that was expanded is pushed back to expanded before the value is recorded.
    if (
      this.sheetHost.sheetModel.sheetHeight == BottomSheetConfig.FULL &&
      sheetValueState.value == SheetValue.Expanded
    ) {
      // expand suspends until done; if cancelled here, the value below is not recorded.
      this.sheetAnimator.expand()
    }
    // Recorded after any expand returns, so the state holds the value the sheet settled on.
    sheetValueState.value = this.sheetAnimator.currentValue
  }
}
