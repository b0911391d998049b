/*
 * Measures the first child into the largest 9:16 box that fits the incoming maximum size, then
 * centers it horizontally in a layout as wide as the maximum width and as tall as the child.
 */
package ui.layout.aspect

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.torsano.ui.common.clip.SinglePlaceLambda

/**
 * Aspect ratio 9:16 measure policy with no overlays.
 */
internal object AspectRatioMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val ratioW = 9
        val ratioH = 16
        val w = constraints.maxWidth
        val h = constraints.maxHeight
        // Integer division rounds down, so for a 1080x1000 maximum tw = min(562, 1080) = 562 and
        // th = min(999, 1000) = 999.
        val tw = minOf(h * ratioW / ratioH, w)
        val th = minOf(tw * ratioH / ratioW, h)

        val c = constraints.copy(
            minWidth = minOf(constraints.minWidth, tw),
            maxWidth = tw,
            minHeight = minOf(constraints.minHeight, th),
            maxHeight = th
        )

        val p = measurables[0].measure(c)
        return layout(
            constraints.maxWidth,
            p.height,
            placementBlock = SinglePlaceLambda(p, (constraints.maxWidth - p.width) / 2)
        )
    }
}
