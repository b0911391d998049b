/*
 * Places the grid's measured children in row-major order, each at its column's x and row's y from
 * the arrange result. VerticalGridMeasurePolicy builds it from its own measure output and hands it
 * to layout, so it runs only after every placeable is filled.
 */
package com.torsano.ui.compose.components.lists.grid.noscroll

import androidx.compose.ui.layout.Placeable
import grid.GridArrangeResult
import grid.GridMeasureInput
import grid.GridMeasureResult

internal class GridPlacementBlock(
    private val input: GridMeasureInput,
    private val measureResult: GridMeasureResult,
    private val arrangeResult: GridArrangeResult,
    ) : (Placeable.PlacementScope) -> Unit {

    override operator fun invoke(placementScope: Placeable.PlacementScope) {
        val placeables = input.placeables
        var placeableIndex = 0
        for (row in 0 until measureResult.rowCount) {
            for (column in 0 until measureResult.columnCount) {
                // A partly filled last row stops here; e.g. 7 items in 3 columns place 3, then 3,
                // then 1.
                if (placeableIndex >= placeables.size) break
                val placeable = placeables[placeableIndex++]!!
                with(placementScope) { placeable.place(
                    arrangeResult.columnPositions[column],
                    arrangeResult.rowPositions[row],
                ) }
            }
        }
    }
}
