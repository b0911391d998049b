package com.torsano.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.pager.OpenByStorytellerState as SheetHostState

/**
 * Composable that passes sheetHost and the three callbacks on in this order.
 */
internal class SheetLayoutLambda(
  val sheetHost: SheetHostState,
  val content: (Any?) -> Unit,
  val onStateChange: (Any?) -> Unit,
  val onDismiss: (Any?) -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    com.uber.rxdogtag.c(
      this.sheetHost,
      this.content,
      this.onStateChange,
      this.onDismiss,
    )
  }
}
