/*
 * Builds the remembered pieces of a non-scrolling vertical grid: a function that splits the
 * incoming width into per-column cell widths, and a measure policy that takes those widths and
 * adapts Compose arrangements to the function shapes VerticalGridMeasurePolicy calls. Both are
 * wrapped in remember keyed on their inputs, so they are rebuilt only when a key changes.
 */
package com.torsano.ui.compose.components.lists.grid.noscroll

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import grid.GridColumnCount

/**
 * Each column gets the width left after the gaps between columns, divided by the column count, so
 * widths plus gaps add up to the full width; e.g. width 100, 3 columns and 4px spacing leave 92,
 * giving 30 with rest 2, so [31, 31, 30].
 */
@Composable
fun rememberColumnCellWidthConstraints(
    columnCount: GridColumnCount,
    horizontalSpacing: Arrangement.HorizontalOrVertical,
): Density.(Constraints) -> List<Int> = remember<Density.(Constraints) -> List<Int>>(columnCount, horizontalSpacing) {
    { constraints ->
        val width = constraints.maxWidth
        // Throws IllegalStateException under unbounded width, such as inside a horizontally
        // scrolling parent.
        check(width != Int.MAX_VALUE) {
            "VerticalGrid's width should be measurable, not an infinite."
        }
        val horizontalSpacingPx = horizontalSpacing.spacing.roundToPx()
        val columnCount = columnCount.value
        val cellWidth = (width - (columnCount - 1) * horizontalSpacingPx) / columnCount
        val rest = (width - (columnCount - 1) * horizontalSpacingPx) % columnCount
        // The first `rest` columns each take one extra pixel when there is a remainder
        List(columnCount) { index -> cellWidth + if (index < rest) 1 else 0 }
    }
}

@Composable
fun rememberVerticalGridMeasurePolicy(
    calculateColumnCellWidthConstraints: Density.(constraints: Constraints) -> List<Int>,
    horizontalArrangement: Arrangement.HorizontalOrVertical,
    verticalArrangement: Arrangement.HorizontalOrVertical,
): MeasurePolicy = remember(calculateColumnCellWidthConstraints, horizontalArrangement, verticalArrangement) {
    // The arrangements' own spacing is also passed so measuring can reserve gaps between cells and
    // rows.
    VerticalGridMeasurePolicy(
        calculateColumnCellWidthConstraints = calculateColumnCellWidthConstraints,
        verticalArrangement = { totalSize, sizes, _, density, outPosition ->
            with(verticalArrangement) {
                density.arrange(totalSize, sizes, outPosition)
            }
        },
        horizontalArrangement = { totalSize, sizes, layoutDirection, density, outPosition ->
            with(horizontalArrangement) {
                density.arrange(totalSize, sizes, layoutDirection, outPosition)
            }
        },
        verticalSpacing = verticalArrangement.spacing,
        horizontalSpacing = horizontalArrangement.spacing,
    )
}
