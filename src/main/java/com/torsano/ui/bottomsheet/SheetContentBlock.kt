/*
 * Draws DragHandle and passes the expanded flag through unchanged.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.ui.sheet.DragHandle

internal class SheetContentBlock(
  val expanded: Boolean,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    DragHandle(expanded)
  }
}
