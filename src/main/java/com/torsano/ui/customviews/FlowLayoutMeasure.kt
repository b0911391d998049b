/*
 * Places measured children left to right and wraps to a new row when the next child would go past
 * the maximum width. It stops once maxLines rows are reached. The counters live in shared Ref
 * holders, so the caller can read the row count, height and placed count afterwards.
 */
package com.torsano.ui.customviews

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

class FlowLayoutMeasure(
    private val lineCount: Ref.IntRef,
    private val totalHeight: Ref.IntRef,
    private val lineWidth: Ref.IntRef,
    private val lineHeight: Ref.IntRef,
    private val placedCount: Ref.IntRef,
    private val placeables: List<Placeable>,
    private val maxLines: Int,
    private val maxWidth: Constraints,
    private val onLayoutDone: (Boolean, Int) -> Unit,
    private val hasOverflow: Ref.BooleanRef,
    private val overflowCount: Ref.IntRef
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        lineCount.element = 0
        totalHeight.element = 0
        lineWidth.element = 0
        lineHeight.element = 0
        placedCount.element = 0
        for (placeable in placeables) {
            if (lineCount.element == maxLines) break
            // A wrap adds the finished row's tallest height to the y offset. For example, rows 40
            // and 60 high put the third row at y 100. A child wider than maxWidth on an empty row
            // still uses up a row.
            if (lineWidth.element + placeable.width > maxWidth.maxWidth) {
                totalHeight.element += lineHeight.element
                lineWidth.element = 0
                lineHeight.element = 0
                lineCount.element++
                if (lineCount.element == maxLines) break
            }
            if (lineCount.element < maxLines) {
                scope.run { placeable.place(lineWidth.element, totalHeight.element) }
                placedCount.element++
            }
            lineWidth.element += placeable.width
            if (lineHeight.element < placeable.height) {
                lineHeight.element = placeable.height
            }
        }
        // hasOverflow and overflowCount are only read here, so the callback gets whatever the
        // caller stored.
        onLayoutDone(hasOverflow.element, overflowCount.element)
    }
}
