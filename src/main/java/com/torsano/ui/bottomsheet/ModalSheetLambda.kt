package com.torsano.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.ui.sheet.StorytellerBottomSheetContent
import app.ui.sheet.UiState
import kotlinx.coroutines.flow.StateFlow

/**
 * Renders StorytellerBottomSheetContent with a prebuilt hide action, so hiding uses that action's scope and
 * sheet state.
 */
internal class ModalSheetLambda(
  val expanded: Boolean,
  val content: (String) -> StateFlow<UiState?>,
  val sheetOptions: BottomSheetConfig,
  val title: String,
  val onStateChange: (String) -> Unit,
  val hideAction: LaunchSheetHideAction,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    StorytellerBottomSheetContent(
      expanded,
      content,
      sheetOptions,
      title,
      onStateChange,
      hideAction,
    )
  }
}
