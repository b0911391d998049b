/*
 * Places the measured children at the same x, startPadding, and varies only their vertical
 * positions. The top spacer sits at y 0. The checkbox, track and radio are measured from
 * spacerHeight when showTop is set, and from the spacer's own height otherwise.
 */
package com.torsano.ui.common.clip

import androidx.compose.ui.layout.Placeable
import app.extensions.orZero

class ClipLayoutPlacer(
    private val spacerTop: Placeable,
    startPadding: Int,
    private val showTop: Boolean,
    private val spacerHeight: Int?,
    private val checkbox: Placeable?,
    private val track: Placeable,
    private val collapsed: Boolean,
    private val offset: Int,
    private val radio: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    private val startPadding: Int = startPadding
    override fun invoke(scope: Placeable.PlacementScope) {
        scope.run {
            // Position the spacer at the top
            spacerTop.placeRelative(
                x = startPadding,
                y = 0
            )

            // Without showTop, the checkbox is bottom-aligned to the spacer with a 10 px gap: a
            // spacer of 100 and a checkbox of 30 give 100 - 30 - 10 = 60.
            val offsetY = if (showTop) {
                spacerHeight.orZero()
            } else {
                spacerTop.height - checkbox?.height.orZero() - 10
            }
            checkbox?.let { checkBox ->
                checkBox.placeRelative(
                    x = startPadding,
                    y = offsetY
                )
            }

            if (showTop) {
                // Track and radio share one y, with their bottom at spacerHeight or, failing that,
                // the spacer height: 80 - 20 = 60, lifted by offset when collapsed.
                val yOffset = (spacerHeight ?: spacerTop.height) - track.height
                track.placeRelative(
                    x = startPadding,
                    y = yOffset - if (collapsed) offset else 0
                )

                radio.placeRelative(
                    x = startPadding,
                    y = yOffset - if (collapsed) offset else 0
                )
            } else {
                track.placeRelative(
                    x = startPadding,
                    y = (spacerTop.height - track.height) - 2
                )

                // The radio sits above the track's y by the checkbox height: 100 - 20 - 2 - 30 =
                // 48.
                radio.placeRelative(
                    x = startPadding,
                    y = (spacerTop.height - track.height - 2) - checkbox?.height.orZero()
                )
            }
        }
    }
}
