package app.clips.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Lays out ClipLayout's children, in their order: the video, the overlay (when there is one), the
 * actions and the description. The video and the actions fill the clip's frame (the whole width, or
 * a 9:16 frame in the middle of a wide screen that is not [isFullWidth]); the overlay sits at the
 * frame's bottom and the description right above it, clear of the side actions
 * ([horizontalPadding] each side, four times at the end). With [hasDescription] (custom controls at
 * the bottom) both are lifted by [bottomOffset]. [onLayoutMeasured] is told whether the screen is
 * taller than 16:9.
 */
class ClipLayoutMeasurePolicy(
    private val isWide: Boolean,
    private val isExpanded: Boolean,
    private val overlayContent: (@Composable () -> Unit)?,
    private val isFullWidth: Boolean,
    private val hasActions: Boolean,
    private val hasDescription: Boolean,
    private val bottomOffset: Int,
    private val onLayoutMeasured: (Boolean) -> Unit,
    private val horizontalPadding: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        val frameWidth = if (isWide && !isFullWidth) minOf(width, height * 9 / 16) else width
        val left = (width - frameWidth) / 2
        onLayoutMeasured(height.toLong() * 9 > width.toLong() * 16)
        val full = Constraints.fixed(frameWidth, height)
        val video = measurables[0].measure(full)
        val overlay = if (overlayContent != null) measurables[1].measure(Constraints(maxWidth = frameWidth, maxHeight = height)) else null
        val firstRest = if (overlayContent != null) 2 else 1
        val actions = measurables[firstRest].measure(full)
        val descriptionWidth = (frameWidth - 4 * horizontalPadding).coerceAtLeast(0)
        val description = measurables[firstRest + 1].measure(Constraints(maxWidth = descriptionWidth, maxHeight = height))
        val bottom = height - (if (hasDescription) bottomOffset else 0)
        val overlayTop = bottom - (overlay?.height ?: 0)
        return layout(width, height) {
            video.place(left, 0)
            actions.place(left, 0)
            overlay?.place(left, overlayTop)
            description.place(left + horizontalPadding, overlayTop - description.height)
        }
    }
}
