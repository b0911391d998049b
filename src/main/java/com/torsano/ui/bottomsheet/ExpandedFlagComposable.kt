/*
 * Draws DragHandle with isSheetEnabled taken straight from the expanded flag.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.runtime.Composable

import app.ui.sheet.DragHandle

@Composable
fun ExpandedFlagComposable(expanded: Boolean) {
    DragHandle(isSheetEnabled = expanded)
}
