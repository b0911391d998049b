/*
 * Maps one of nine gradient anchor positions to a pixel Offset inside a size, using 0, half or the
 * full width and height.
 */
package app.di2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.torsano.domain.entities.theme.builders.UiTheme.Theme.Gradient.GradientPosition

object GradientPositions {
    fun toOffset(position: GradientPosition, size: IntSize): Offset {
        val w = size.width.toFloat()
        val h = size.height.toFloat()
        // Because this when has no else branch, it must cover every position. For example,
        // IntSize(200, 100) with CenterRight gives Offset(200f, 50f). Halving is done in float, so
        // a width of 101 gives 50.5f.
        val offset = when (position) {
            GradientPosition.TopLeft -> Offset(0f, 0f)
            GradientPosition.TopCenter -> Offset(w / 2, 0f)
            GradientPosition.TopRight -> Offset(w, 0f)
            GradientPosition.CenterLeft -> Offset(0f, h / 2)
            GradientPosition.CenterCenter -> Offset(w / 2, h / 2)
            GradientPosition.CenterRight -> Offset(w, h / 2)
            GradientPosition.BottomLeft -> Offset(0f, h)
            GradientPosition.BottomCenter -> Offset(w / 2, h)
            GradientPosition.BottomRight -> Offset(w, h)
        }
        return offset
    }
}
