/*
 * Bottom sheet state for an open sheet that always carries the model to show.
 */
package app.pager

import app.bottomsheet.BottomSheetModel

data class OpenByStorytellerState(
    val sheetModel: BottomSheetModel
) : BottomSheetState() {
    override fun toString(): String = "OpenByStoryteller(model=$sheetModel)"
}
