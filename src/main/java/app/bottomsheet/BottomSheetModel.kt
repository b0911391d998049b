/*
 * Data class holding a URL, an optional id and title, and a BottomSheetConfig height.
 */
package app.bottomsheet

import com.torsano.ui.bottomsheet.BottomSheetConfig

data class BottomSheetModel(
    val url: String,
    val id: String?,
    val title: String?,
    val sheetHeight: BottomSheetConfig,
)
