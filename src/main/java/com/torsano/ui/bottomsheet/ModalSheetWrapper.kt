/*
 * Forwards every field unchanged to UrlSheetContent, which draws the sheet for url with the given
 * sheetState and options. onDismiss receives a BottomSheetConfig or null, and onRetryClick
 * receives a String.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sheet.UiState
import app.ui.sheet.UrlSheetContent
import kotlinx.coroutines.flow.StateFlow

internal class ModalSheetWrapper(
  val modifier: Modifier,
  val sheetState: SheetState,
  val url: String,
  val sheetOptions: BottomSheetConfig,
  val content: (String) -> StateFlow<UiState?>,
  val onDismiss: (BottomSheetConfig?) -> Unit,
  val onRetryClick: (String) -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Order must match UrlSheetContent.
    UrlSheetContent(
      modifier,
      sheetState,
      url,
      sheetOptions,
      content,
      onDismiss,
      onRetryClick,
    )
  }
}
