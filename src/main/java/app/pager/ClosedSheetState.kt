/*
 * Bottom sheet state for a closed sheet, optionally keeping a sheet model.
 */
package app.pager

import app.bottomsheet.BottomSheetModel

data class ClosedSheetState(
    val sheetModel: BottomSheetModel? = null
) : BottomSheetState() {
    override fun toString(): String = "Closed(storytellerSheetModel=$sheetModel)"
}
