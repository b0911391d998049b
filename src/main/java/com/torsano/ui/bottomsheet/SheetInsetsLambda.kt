package com.torsano.ui.bottomsheet

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable

// Reads the window insets used for the sheet from the current insets holder.
internal object SheetInsetsLambda : @Composable () -> WindowInsets {
  @Composable
  override fun invoke(): WindowInsets = WindowInsets.statusBars
}
