package app.compose.draw

import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.unit.LayoutDirection
import app.compose.geometry.Size
import app.compose.unit.Density

data class DrawParams(
    /** Density to draw with */
    var density: Density,
    /** Layout direction */
    var layoutDirection: LayoutDirection,
    /** Canvas to draw on */
    var canvas: s_2,
    /** Size of the area to draw within */
    var size: Long
) {
    /**
     * Overridden so size prints through Size.format rather than as the raw packed Long.
     */
    override fun toString(): String =
        "DrawParams(density=$density, layoutDirection=$layoutDirection, canvas=$canvas, size=${Size.format(size)})"
}
