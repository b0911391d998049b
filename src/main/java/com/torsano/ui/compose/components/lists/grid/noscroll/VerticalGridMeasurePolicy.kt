/*
 * Measures a non-scrolling vertical grid: children fill rows column by column in list order, each
 * measured at its column's exact width, and each row is as tall as its tallest child. The column
 * widths come from the supplied width function, whose result length also fixes the column count.
 * After measuring, it derives row heights and column widths, lets the supplied arrangements turn
 * them into row and column positions, and returns a layout whose GridPlacementBlock places the
 * stored placeables at those positions.
 */
package com.torsano.ui.compose.components.lists.grid.noscroll

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import grid.GridArrangeResult
import grid.GridConstraintBounds
import grid.GridMeasureInput
import grid.GridMeasureResult
import kotlin.math.max
import kotlin.math.min

/**
 * Holds the column-width function plus the two arrangement callbacks and spacings; the callbacks
 * write positions into the outPosition array they are given.
 */
internal class VerticalGridMeasurePolicy(
    private val calculateColumnCellWidthConstraints: Density.(constraints: Constraints) -> List<Int>,
    private val verticalArrangement: (
       totalSize: Int,
       sizes: IntArray,
       layoutDirection: LayoutDirection,
       density: Density,
       outPosition: IntArray
    ) -> Unit,
    private val verticalSpacing: Dp,
    private val horizontalArrangement: (
       totalSize: Int,
       sizes: IntArray,
       layoutDirection: LayoutDirection,
       density: Density,
       outPosition: IntArray
    ) -> Unit,
    private val horizontalSpacing: Dp
) : MeasurePolicy {

        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
            // Filled by index during the loop below; the same array is read by the row-height pass
            // and by GridPlacementBlock.
            val placeables = arrayOfNulls<Placeable>(measurables.size)
            val columnCellWidthConstraints = calculateColumnCellWidthConstraints(constraints)
            val columnCount = columnCellWidthConstraints.size
            val gridMeasureInput =
                GridMeasureInput(
                    measurables = measurables,
                    placeables = placeables,
                    columnCellWidthConstraints = columnCellWidthConstraints,
                    columnCount = columnCount,
                    verticalArrangement = verticalArrangement,
                    verticalSpacing = verticalSpacing,
                    horizontalArrangement = horizontalArrangement,
                    horizontalSpacing = horizontalSpacing
                )

            val gridConstraintBounds = GridConstraintBounds(
                minHeight = constraints.minHeight,
                maxHeight = constraints.maxHeight,
                minWidth = constraints.minWidth,
                maxWidth = constraints.maxWidth,
            )

            val verticalSpacingPx = verticalSpacing.roundToPx()
            val horizontalSpacingPx = horizontalSpacing.roundToPx()
            val measurablesCount = measurables.size
            // Ceiling division: e.g. 7 children in 3 columns give 7 / 3 + 1 = 3 rows, the last
            // holding one child.
            val rowCount = if (measurablesCount % columnCount == 0) {
                measurablesCount / columnCount
            } else {
                measurablesCount / columnCount + 1
            }

            // crossAxisSize tracks the widest row, mainAxisSize the total height used so far, and
            // mainAxisOffset the top of the current row.
            var crossAxisSize = 0
            var mainAxisSize = 0
            var measurableIndex = 0
            var mainAxisOffset = 0
            for (row in 0 until rowCount) {
                var rowHeight = 0
                var rowWidth = 0
                for (column in 0 until columnCount) {
                    if (measurableIndex < measurablesCount) {
                        val availableWidth = gridConstraintBounds.maxWidth.coerceAtLeast(0)
                        val measurable = measurables[measurableIndex]
                        val cellWidth = gridMeasureInput.columnCellWidthConstraints[column].coerceAtLeast(0)
                        // Under a bounded height each child may use only what the rows above it
                        // left, never less than zero.
                        val availableHeight = if (gridConstraintBounds.maxHeight == Int.MAX_VALUE) {
                            Int.MAX_VALUE
                        } else {
                            (gridConstraintBounds.maxHeight - mainAxisOffset).coerceAtLeast(0)
                        }
                        // When maxWidth is bounded the fixed cell width is capped at it; under
                        // infinite width the upper bound is cellWidth itself, leaving it
                        // unchanged.
                        val childWidth = cellWidth.coerceIn(
                            0,
                            if (availableWidth == Int.MAX_VALUE) cellWidth else availableWidth
                        )
                        val placeable = measurable.measure(
                            Constraints(
                                minWidth = childWidth,
                                maxWidth = childWidth,
                                minHeight = 0,
                                maxHeight = availableHeight
                            )
                        )
                        // No spacing after the last column; otherwise spacing limited by the remaining width
                        val spacing = if (column == columnCount - 1) {
                            0
                        } else {
                            // E.g. maxWidth 100, rowWidth 62 and cellWidth 30 leave 8px, so a 12px
                            // spacing shrinks to 8.
                            min(horizontalSpacingPx, (availableWidth - rowWidth - cellWidth).coerceAtLeast(0))
                        }
                        rowWidth = cellWidth + spacing + rowWidth
                        rowHeight = max(rowHeight, placeable.height)
                        crossAxisSize = max(crossAxisSize, rowWidth)
                        gridMeasureInput.placeables[measurableIndex] = placeable
                        measurableIndex++
                    }
                }
                // Advances past the row plus the gap below it, with no gap after the last row and
                // the gap cut to the height left; e.g. maxHeight 100, offset 0, row 40 and gap 8
                // give min(8, 60) + 40 = 48.
                mainAxisOffset = min(
                    if (row == rowCount - 1) 0 else verticalSpacingPx,
                    gridConstraintBounds.maxHeight - mainAxisOffset - rowHeight
                ) + rowHeight + mainAxisOffset
                mainAxisSize = max(mainAxisSize, mainAxisOffset)
            }

            val gridMeasureResult = GridMeasureResult(
                gridConstraintBounds,
                rowCount,
                gridMeasureInput.columnCount,
                mainAxisSize.coerceIn(gridConstraintBounds.minHeight, gridConstraintBounds.maxHeight),
                crossAxisSize.coerceIn(gridConstraintBounds.minWidth, gridConstraintBounds.maxWidth)
            )

            val rowPositions = IntArray(rowCount)
            val columnPositions = IntArray(gridMeasureResult.columnCount)
            // Row heights are taken again from the stored placeables; getOrNull turns indexes past
            // the last child in a partial row into height 0.
            val rowSizes = IntArray(rowCount) {
                val cellHeights = IntArray(gridMeasureResult.columnCount) { index ->
                    gridMeasureInput.placeables.getOrNull(gridMeasureInput.columnCount * it + index)?.height ?: 0
                }
                cellHeights.maxOrNull() ?: 0
            }
            // The row heights add up without gaps, so the larger of that sum and the measured
            // height, which includes gaps, is kept before clamping to the constraints.
            val layoutHeight = rowSizes.sum()
                .coerceAtLeast(gridMeasureResult.mainSize)
                .coerceIn(gridConstraintBounds.minHeight, gridConstraintBounds.maxHeight)

            // The vertical arrangement writes each row's top into rowPositions within
            // layoutHeight.
            gridMeasureInput.verticalArrangement(layoutHeight, rowSizes, layoutDirection, this, rowPositions)

            // Width is chosen the same way from the summed cell widths and the widest measured
            // row, and the horizontal arrangement then fills columnPositions with layoutDirection
            // passed through.
            val layoutWidth = gridMeasureInput.columnCellWidthConstraints.sum()
                .coerceAtLeast(gridMeasureResult.crossSize)
                .coerceIn(gridConstraintBounds.minWidth, gridConstraintBounds.maxWidth)
            gridMeasureInput.horizontalArrangement(
                layoutWidth,
                gridMeasureInput.columnCellWidthConstraints.toIntArray(),
                layoutDirection,
                this,
                columnPositions
            )

            val gridArrangeResult = GridArrangeResult(
                layoutHeight,
                layoutWidth,
                rowPositions,
                columnPositions
            )

            // Placement is deferred to GridPlacementBlock, which reuses the placeables and
            // positions computed above.
            return layout(
                width = layoutWidth,
                height = layoutHeight,
                placementBlock = GridPlacementBlock(
                    input = gridMeasureInput,
                    measureResult = gridMeasureResult,
                    arrangeResult = gridArrangeResult
                )
            )
        }
}
