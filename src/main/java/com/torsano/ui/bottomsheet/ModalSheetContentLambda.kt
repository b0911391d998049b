/*
 * Column content for a modal sheet. It binds the sheet window to sheetState, then builds a hide
 * action from scope, sheetState, onStateChange and resultHolder. That action and the remaining
 * fields go to StorytellerBottomSheetContent.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.ui.sheet.BindSheetWindow
import app.ui.sheet.StorytellerBottomSheetContent
import app.ui.sheet.UiState
import kotlinx.coroutines.flow.StateFlow

internal class ModalSheetContentLambda(
  val sheetState: SheetState,
  val dragHandleEnabled: Boolean,
  val content: (String) -> StateFlow<UiState?>,
  val sheetOptions: BottomSheetConfig,
  val title: String,
  val onDismiss: (String) -> Unit,
  val scope: CoroutineScope,
  val onStateChange: (Any?) -> Unit,
  val resultHolder: Ref.ObjectRef<Any?>,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(columnScope: ColumnScope) {
    BindSheetWindow(sheetState)
    // A new action is built on every recomposition. It reads resultHolder only when its hide
    // finishes, so later writes to the holder still reach onStateChange.
    val hideAction =
      LaunchSheetHideAction(
        scope = scope,
        sheetState = sheetState,
        callback = onStateChange,
        resultHolder = resultHolder,
      )
    // Arguments are positional, so their order must follow StorytellerBottomSheetContent's
    // parameters. Scope and sheetState reach it only through hideAction.
    StorytellerBottomSheetContent(
      dragHandleEnabled,
      content,
      sheetOptions,
      title,
      onDismiss,
      hideAction,
    )
  }
}
