/*
 * Copies the host's current BottomSheetModel, keeping url, id and title but using the height
 * passed in, and hands the new model to onChange. This class never changes the host's model
 * itself.
 */
package com.torsano.ui.bottomsheet

import app.bottomsheet.BottomSheetModel
import app.pager.OpenByStorytellerState

internal class SheetHeightCallback(
  val sheetHost: OpenByStorytellerState,
  val onChange: (BottomSheetModel) -> Unit,
) : (BottomSheetConfig) -> Unit {
  override fun invoke(lastBottomSheetHeight: BottomSheetConfig) {
    val currentModel = this.sheetHost.sheetModel
    this.onChange.invoke(
      BottomSheetModel(
        currentModel.url,
        currentModel.id,
        currentModel.title,
        lastBottomSheetHeight,
      ),
    )
  }
}
