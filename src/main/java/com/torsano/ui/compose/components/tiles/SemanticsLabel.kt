/*
 * Holds a tile's label and four state flags and, when invoked as a semantics block, writes one
 * contentDescription derived from all five values.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.theme.tiles.TileColorPalettes

/**
 * Sets the tile's accessibility text built from its label and state flags.
 */
internal class SemanticsLabel(
    private val label: String,
    private val isSelected: Boolean,
    private val isHeading: Boolean,
    private val isCheckable: Boolean,
    private val isLoading: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(`this$semantics`: SemanticsPropertyReceiver) {
        // Each invocation replaces any earlier contentDescription on this receiver.
        `this$semantics`.contentDescription = (TileColorPalettes.buildLabel(label, isSelected, isHeading, isCheckable, isLoading))
    }
}
