package com.torsano.ui.bottomsheet

import androidx.compose.runtime.Composable
import sheet.BottomSheetContent

/**
 * Renders BottomSheetContent with a prebuilt hide action, so hiding uses that action's scope and
 * sheet state.
 */
internal class ModalSheetLambda(
  val expanded: Boolean,
  val content: (Any?) -> Unit,
  val sheetOptions: BottomSheetConfig,
  val title: String,
  val onStateChange: (Any?) -> Unit,
  val hideAction: LaunchSheetHideAction,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    BottomSheetContent(
      expanded,
      content,
      sheetOptions,
      title,
      onStateChange,
      hideAction,
    )
  }
}
