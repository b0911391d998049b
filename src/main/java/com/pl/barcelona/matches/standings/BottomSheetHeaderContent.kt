/*
 * Invoking this holder renders BottomSheetHeader, passing along the stored dismiss callback.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

class BottomSheetHeaderContent(
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(): Unit = BottomSheetHeader(onDismiss)
}
