package com.torsano.ui.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sheet.UrlSheetContent

internal class ModalSheetWrapper(
  val modifier: Modifier,
  val sheetState: SheetState,
  val title: String,
  val sheetOptions: BottomSheetConfig,
  val content: (Any?) -> Unit,
  val onDismiss: (Any?) -> Unit,
  val onStateChange: (Any?) -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Order must match UrlSheetContent; content, onDismiss and onStateChange share one type, so a
    // swap still compiles.
    UrlSheetContent(
      modifier,
      sheetState,
      title,
      sheetOptions,
      content,
      onDismiss,
      onStateChange,
    )
  }
}
