/*
 * Renders BottomSheetError.renderErrorSheet, passing modifier, sheetOptions, expanded and
 * onDismiss unchanged and in that order.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sheet.BottomSheetError.renderErrorSheet

internal class ModalSheetOptionsLambda(
  val modifier: Modifier,
  val sheetOptions: BottomSheetConfig,
  val expanded: Boolean,
  val onDismiss: () -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    renderErrorSheet(
      modifier,
      this.sheetOptions,
      expanded,
      this.onDismiss,
    )
  }
}
