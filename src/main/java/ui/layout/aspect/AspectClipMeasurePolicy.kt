package ui.layout.aspect

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.torsano.ui.common.clip.ClipLayoutPlacer

/**
 * Measure policy that fits the clip player into a 9:16 frame and lays out an optional overlay,
 * a time row and a trailing slot around it. Reports through [onFitChanged] whether the overlay
 * fits below the player.
 */
internal class AspectClipMeasurePolicy(
    private val aspectEnabled: Boolean,
    private val fillHeight: Boolean,
    private val overlay: (@Composable () -> Unit)?,
    private val isLocked: Boolean,
    private val isExpanded: Boolean,
    private val isFullscreen: Boolean,
    private val offset: Int,
    private val onFitChanged: (Boolean) -> Unit,
    private val spacing: Int
) : MeasurePolicy {

    /**
     * Measurables are expected in order: video at 0, overlay at 1 only when overlay is non-null,
     * then the time row, then the trailing slot.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val ratioW = 9
        val ratioH = 16
        val maxW = constraints.maxWidth
        val maxH = constraints.maxHeight

        // 1. Calculate video dimensions based on ratio
        val videoW = if (aspectEnabled && !fillHeight) {
            // Integer division, e.g. maxH 1600 gives 900; if maxW is 800, the width is capped to
            // 800.
            val possibleW = maxH * ratioW / ratioH
            if (possibleW > maxW) maxW else possibleW
        } else {
            maxW
        }
        // With fillHeight the video takes the full height and ignores the ratio. Otherwise, for
        // width 800: 800 * 16 / 9 = 1422.
        val videoH = if (fillHeight) maxH else minOf(videoW * ratioH / ratioW, maxH)

        // 2. Constraints for video player (0)
        val videoC = constraints.copy(
            minWidth = minOf(constraints.minWidth, videoW),
            minHeight = minOf(constraints.minHeight, videoH),
            maxWidth = videoW,
            maxHeight = videoH
        )
        val videoPlaceable = measurables[0].measure(videoC)

        // 3. Content fit determination
        val overlayReqH = if (overlay != null) {
            // Intrinsic height at the measured video width decides the fit before the overlay is
            // measured for real.
            measurables[1].maxIntrinsicHeight(videoPlaceable.width)
        } else 0

        val totalContentH = videoPlaceable.height + overlayReqH + (if (overlay != null) spacing else 0)
        val targetIsFit = totalContentH <= maxH

        // The overlay gives up [offset] of its width only when it doesn't fit below the video,
        // the layout isn't locked and it isn't expanded outside fullscreen.
        val extraOffset = if (targetIsFit || isLocked) {
            0
        } else if (isExpanded && !isFullscreen) {
            0
        } else {
            offset
        }

        val overlayPlaceable = if (overlay != null) {
            val c = constraints.copy(
                minWidth = minOf(constraints.minWidth, videoPlaceable.width - extraOffset),
                maxWidth = videoPlaceable.width - extraOffset
            )
            measurables[1].measure(c)
        } else null

        // The time row and the slot shift down one index when there is no overlay.
        val timePlaceable = measurables[if (overlay != null) 2 else 1]
            .measure(
                constraints.copy(
                    minWidth = minOf(constraints.minWidth, videoPlaceable.width),
                    maxWidth = videoPlaceable.width
                )
            )
        // The slot always gives up offset, regardless of fit or lock.
        val slotPlaceable = measurables[if (overlay != null) 3 else 2]
            .measure(
                constraints.copy(
                    minWidth = minOf(constraints.minWidth, videoPlaceable.width - offset),
                    maxWidth = videoPlaceable.width - offset
                )
            )

        // The overlay spans the full video width when no offset is taken from it.
        val isCenteredMode = (extraOffset == 0)
        // Called on every measure pass, not only when the result changes.
        onFitChanged(targetIsFit)

        // 4. Overall container height
        val totalH = if (overlayPlaceable != null && targetIsFit) {
            // When the overlay does not fit, it overlaps the video and adds no height.
            videoPlaceable.height + spacing + overlayPlaceable.height
        } else videoPlaceable.height

        // Overlay sits below the video when it fits, otherwise at the bottom of the video
        val overlayY: Int? = if (overlayPlaceable != null && targetIsFit) {
            videoPlaceable.height + spacing
        } else overlayPlaceable?.let { totalH - it.height }

        // 5. Horizontal offset of the video player
        val leftBase = (constraints.maxWidth - videoPlaceable.width) / 2

        return layout(
            constraints.maxWidth,
            totalH,
            placementBlock = ClipLayoutPlacer(
                spacerTop = videoPlaceable,
                startPadding = leftBase,
                showTop = isCenteredMode,
                spacerHeight = overlayY,
                checkbox = overlayPlaceable,
                track = timePlaceable,
                collapsed = targetIsFit,
                offset = spacing,
                radio = slotPlaceable
            )
        )
    }
}
