package com.torsano.ui.pager.components.clipactions

import androidx.compose.ui.layout.N_2
import androidx.compose.ui.layout.O_2
import measure.alignedOffset

private class FlowRowPlacement(
    private val rows: ArrayList<List<O_2>>,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) {
    // Places each row's items left to right; rows are stacked by their tallest item.
    operator fun invoke(scope: N_2) {
        var y = 0
        for (row in rows) {
            // An empty row makes maxOf throw, so each row needs at least one item.
            val maxHeight = row.maxOf { it.e }
            var x = 0
            row.forEachIndexed { _, p ->
                val yOffset = alignedOffset(maxHeight, p.e, 2, y)
                scope.f(p, x, yOffset)
                x += p.d + verticalSpacing
            }
            // For example, heights 40 then 30 with spacing 8 start the rows at 0 and 48.
            y += maxHeight + horizontalSpacing
        }
    }
}
