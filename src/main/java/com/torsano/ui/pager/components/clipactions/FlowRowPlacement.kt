/*
 * Places rows of measured items that are already grouped; x moves by width plus horizontal
 * spacing, and y moves by row height plus vertical spacing.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable

private class FlowRowPlacement(
    private val rows: ArrayList<List<Placeable>>,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) {
    // Places each row's items left to right; rows are stacked by their tallest item.
    operator fun invoke(scope: Placeable.PlacementScope) {
        var y = 0
        for (row in rows) {
            // maxOf throws on an empty row, so every row must hold at least one item.
            val maxHeight = row.maxOf { it.height }
            var x = 0
            row.forEachIndexed { _, p ->
                val yOffset = Alignment.CenterVertically.align(p.height, maxHeight) + y
                with(scope) { p.place(x, yOffset) }
                x += p.width + horizontalSpacing
            }
            y += maxHeight + verticalSpacing
        }
    }
}
