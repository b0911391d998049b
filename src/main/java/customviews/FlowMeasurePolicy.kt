/*
 * Lays out children left to right in rows that wrap at the incoming max width, and stops early
 * once a row cap or the max height is reached. The measure pass only counts rows, widths and
 * heights and chooses the final size. The counters, placeables, maxLines, constraints, content, an
 * overflow flag and lastItemIndex are passed in mutable refs to FlowLayoutMeasure, which runs at
 * placement time.
 */
package customviews

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.torsano.ui.customviews.FlowLayoutMeasure
import kotlin.jvm.internal.Ref

class FlowMeasurePolicy(
    private val maxLines: Int,
    private val content: (Boolean, Int) -> Unit
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        var lineCount = 0
        var totalHeight = 0
        var currentLineWidth = 0
        var currentLineHeight = 0
        var overflow = false
        var lastItemIndex = -1
        var currentLineItemCount = 0
        // Minimums are dropped so each child keeps its own size, but the max width and height
        // still cap it.
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        var usedHeight = 0
        for (placeable in placeables) {
            // The wrap check runs before the item is added, so an item wider than maxWidth at the
            // start of a row first closes an empty row of height zero.
            if (currentLineWidth + placeable.width > constraints.maxWidth) {
                totalHeight += currentLineHeight
                currentLineWidth = 0
                currentLineHeight = 0
                // The row count is compared right after it grows, so a maxLines of 0 or less never
                // matches and rows stay uncapped; with maxLines 1 the first wrap sets overflow and
                // drops that item and all after it.
                if (++lineCount == maxLines) {
                    overflow = true
                    break
                }
            }
            // Reading the count before the increment makes this the index of the last item that
            // fit.
            lastItemIndex = currentLineItemCount
            currentLineItemCount++
            currentLineWidth += placeable.width
            if (currentLineHeight < placeable.height) {
                currentLineHeight = placeable.height
            }

            // totalHeight holds only finished rows, so the open row is added here. Example: width
            // 100 and items 60x20, 50x30, 30x10: the second wraps (totalHeight 20), the third fits
            // beside it, and the result is usedHeight 50 with lineCount 1.
            usedHeight = totalHeight + currentLineHeight
            if (usedHeight > constraints.maxHeight) {
                overflow = true
                break
            }
        }
        val height = if (usedHeight > constraints.maxHeight) constraints.maxHeight else usedHeight
        return layout(
            constraints.maxWidth,
            height,
            placementBlock = FlowLayoutMeasure(
                Ref.IntRef().also { it.element = lineCount },
                Ref.IntRef().also { it.element = totalHeight },
                Ref.IntRef().also { it.element = currentLineWidth },
                Ref.IntRef().also { it.element = currentLineHeight },
                Ref.IntRef().also { it.element = currentLineItemCount },
                placeables,
                maxLines,
                constraints,
                content,
                Ref.BooleanRef().also { it.element = overflow },
                Ref.IntRef().also { it.element = lastItemIndex }
            )
        )
    }
}
