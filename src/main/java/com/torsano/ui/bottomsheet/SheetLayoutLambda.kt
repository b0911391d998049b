/*
 * Draws StorytellerBottomSheet for the host state and forwards content, onStateChange and
 * onDismiss as given. The caller therefore decides what happens when the sheet changes or closes.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.runtime.Composable
import app.bottomsheet.BottomSheetModel
import app.pager.OpenByStorytellerState
import app.ui.sheet.UiState
import kotlinx.coroutines.flow.StateFlow

internal class SheetLayoutLambda(
  val sheetHost: OpenByStorytellerState,
  val content: (String) -> StateFlow<UiState?>,
  val onStateChange: (String) -> Unit,
  val onDismiss: (BottomSheetModel) -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    StorytellerBottomSheet(
      this.sheetHost,
      this.content,
      this.onStateChange,
      this.onDismiss,
    )
  }
}
