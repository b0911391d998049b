/*
 * Draws DragHandle with isSheetEnabled set directly from the expanded flag.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.runtime.Composable

import app.ui.sheet.DragHandle

@Composable
fun InstantSheetComposable(expanded: Boolean) {
    DragHandle(isSheetEnabled = expanded)
}
