package com.torsano.ui.bottomsheet.instant

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable

// Reads one of the window insets from the current insets holder.
object ContentInsetsLambda : @Composable () -> WindowInsets {
    @Composable
    override fun invoke(): WindowInsets = WindowInsets.statusBars
}
