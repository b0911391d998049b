/*
 * Each call creates a new, independent state holder whose value starts at SheetValue.Hidden.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InitialSheetState : () -> MutableState<SheetValue> {
    override fun invoke(): MutableState<SheetValue> {
        return mutableStateOf(SheetValue.Hidden)
    }
}
