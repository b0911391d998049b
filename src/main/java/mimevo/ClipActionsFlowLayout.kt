package mimevo

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Lays children out left to right and wraps to a new row when the next child would pass maxWidth.
 */
class ClipActionsFlowLayout(
    val density: Density,
    val horizontalSpacing: Dp,
    val verticalSpacing: Dp
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Spacing is converted once to whole pixels, so every gap is the same size.
        val hSpacingPx = with(density) { horizontalSpacing.roundToPx() }
        val vSpacingPx = with(density) { verticalSpacing.roundToPx() }

        // Measure every child without minimum constraints so it can take
        // its natural size (wrap-content) within the maximum bounds.
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
        }
        if (placeables.isEmpty()) {
            return layout(0, 0) {}
        }

        // Build rows by “wrapping” when the next chip would exceed constraints.maxWidth.
        val rows = mutableListOf<List<Placeable>>()
        var currentRow = mutableListOf<Placeable>()
        var currentWidth = 0

        for (placeable in placeables) {
            // The width the row would reach with this child. For example, a row at 100 px, spacing
            // 8 and a child of 40 gives 148.
            val added = if (currentRow.isEmpty()) placeable.width else currentWidth + hSpacingPx + placeable.width
            // An empty row always accepts the child, so a child wider than maxWidth gets a row to
            // itself instead of being dropped.
            if (added > constraints.maxWidth && currentRow.isNotEmpty()) {
                // No room: finish this row and start a new one
                rows.add(currentRow.toList())
                currentRow = mutableListOf(placeable)
                currentWidth = placeable.width
            } else {
                // Fits in current row
                currentRow.add(placeable)
                currentWidth = added
            }
        }
        if (currentRow.isNotEmpty()) {
            rows.add(currentRow.toList())
        }

        // Total size of this container:
        //   width = widest row + spacing between
        //   height = sum of rows’ heights + spacing between rows
        val totalWidth = if (rows.isEmpty()) 0 else rows.maxOf { row ->
            row.sumOf { it.width } + (row.size - 1) * hSpacingPx
        }
        val totalHeight = if (rows.isEmpty()) 0 else {
            rows.map { row -> row.maxOf { it.height } }
                .sum() + (rows.size - 1) * vSpacingPx
        }

        // Rows are placed top-down, and each row is as tall as its tallest child. placeRelative
        // mirrors x in right-to-left layouts.
        return layout(totalWidth, totalHeight) {
            var y = 0
            for (row in rows) {
                var x = 0
                for (child in row) {
                    child.placeRelative(x, y)
                    x += child.width + hSpacingPx
                }
                y += row.maxOf { it.height } + vSpacingPx
            }
        }
    }
}
