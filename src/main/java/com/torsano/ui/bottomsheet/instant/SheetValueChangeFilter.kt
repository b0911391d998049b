/*
 * Returns false to veto a proposed sheet value, with sheetValueState supplying the current value
 * to compare against; every other change is allowed.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torsano.ui.bottomsheet.BottomSheetConfig
import state.singleton.InstantSheetState
import state.singleton.SuccessState

internal class SheetValueChangeFilter(
    private val sheetValueState: MutableState<SheetValue>,
    private val uiState: State<InstantSheetState>
) : (SheetValue) -> Boolean {
    override fun invoke(newValue: SheetValue): Boolean {
        // A full-height sheet may not collapse from expanded to partially expanded.
        return when {
            // Example: uiState is SuccessState with sheetHeight FULL, the tracked value is
            // Expanded and newValue is PartiallyExpanded, so the result is false; from Hidden, or
            // at any other height, the result is true.
            uiState.value is SuccessState && (uiState.value as SuccessState).model.sheetHeight == BottomSheetConfig.FULL && newValue == SheetValue.PartiallyExpanded && sheetValueState.value == SheetValue.Expanded -> {
                false
            }

            else -> true
        }
    }
}
