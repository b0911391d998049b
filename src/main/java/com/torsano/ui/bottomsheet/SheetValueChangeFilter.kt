/*
 * Returns false only when all three conditions hold: the height is FULL, the recorded value is
 * Expanded, and PartiallyExpanded is requested. In that same case, a Hidden request returns true.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import app.pager.OpenByStorytellerState

internal class SheetValueChangeFilter(
  val sheetHost: OpenByStorytellerState,
  val sheetValueState: MutableState<SheetValue>,
) : (SheetValue) -> Boolean {
  // Rejects collapsing an expanded full-height sheet to partially expanded.
  override fun invoke(newValue: SheetValue): Boolean {
    return this.sheetHost.sheetModel.sheetHeight != BottomSheetConfig.FULL ||
      newValue != SheetValue.PartiallyExpanded ||
      sheetValueState.value != SheetValue.Expanded
  }
}
