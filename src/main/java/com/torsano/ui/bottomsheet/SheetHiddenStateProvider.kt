/*
 * Each call returns a new Compose mutable state that starts at SheetValue.Hidden, so every caller
 * gets its own.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SheetHiddenStateProvider : () -> MutableState<SheetValue> {
  override fun invoke(): MutableState<SheetValue> {
    return mutableStateOf(SheetValue.Hidden)
  }
}
