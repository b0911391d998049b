/*
 * Expands the sheet only when it is visible and the host's model asks for FULL height. The
 * coroutine suspends until expand returns, and otherwise does nothing.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import app.pager.OpenByStorytellerState

internal class SheetAutoExpandCoroutine(
  val sheetAnimator: SheetState,
  val sheetHost: OpenByStorytellerState,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (this.sheetAnimator.isVisible &&
      this.sheetHost.sheetModel.sheetHeight == BottomSheetConfig.FULL
    ) {
      this.sheetAnimator.expand()
    }
  }
}
