package grid

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** Number of columns of a non-scrolling vertical grid. */
@JvmInline
value class GridColumnCount(val value: Int)

/** The min and max sizes, in pixels, that the grid is measured within. */
data class GridConstraintBounds(val minHeight: Int, val maxHeight: Int, val minWidth: Int, val maxWidth: Int)

/** What one measure pass works on; placeables is filled by child index while measuring. */
class GridMeasureInput(
    val measurables: List<Measurable>,
    val placeables: Array<Placeable?>,
    val columnCellWidthConstraints: List<Int>,
    val columnCount: Int,
    val verticalArrangement: (Int, IntArray, LayoutDirection, Density, IntArray) -> Unit,
    val verticalSpacing: Dp,
    val horizontalArrangement: (Int, IntArray, LayoutDirection, Density, IntArray) -> Unit,
    val horizontalSpacing: Dp,
)

/** Rows and columns measured, with the grid's height (main) and width (cross) in pixels. */
class GridMeasureResult(
    val bounds: GridConstraintBounds,
    val rowCount: Int,
    val columnCount: Int,
    val mainSize: Int,
    val crossSize: Int,
)

/** The laid-out size and the top of each row and start of each column, in pixels. */
class GridArrangeResult(
    val layoutHeight: Int,
    val layoutWidth: Int,
    val rowPositions: IntArray,
    val columnPositions: IntArray,
)
