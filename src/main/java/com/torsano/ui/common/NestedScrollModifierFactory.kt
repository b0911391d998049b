package com.torsano.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import app.di2.OverscrollFlingConnection

/**
 * NestedScrollModifierFactory - 2D nested scroll and movement effect modifier
 *
 * **Purpose:**
 * Creates a modifier that handles nested scroll gestures and applies translation,
 * scale and transform-origin effects driven by the drag offset.
 * Supports both horizontal and vertical orientations.
 */
class NestedScrollModifierFactory(
    private val enabled: Boolean,
    private val orientation: Orientation, // Horizontal or Vertical scroll direction
) {
    /**
     * Creates a modifier with nested scroll handling and movement effects.
     * @return The modified [Modifier] with nested scroll and graphics layer effects.
     */
    @Composable
    fun Modifier.nestedScrollModifier(): Modifier {
        // When disabled, the receiver is returned unchanged and no scope, animatable or connection
        // is created.
        if (!enabled) return this

        // Coroutine scope handed to the nested scroll connection
        val scope = rememberCoroutineScope()

        // Animatable for drag offset tracking (0 = center)
        val animatable = remember { Animatable(0f) }

        // Drag distance at which the effect reaches full strength (200px converted to dp)
        val maxDragDistance = with(LocalDensity.current) { 200.toDp().value }

        // Remember nested scroll connection to prevent recreation
        val connection =
            remember {
                // Remembered without keys, so later changes to orientation or maxDragDistance (for
                // example a density change) do not reach this connection.
                OverscrollFlingConnection(
                    orientation = orientation,
                    offsetAnimatable = animatable,
                    maxOffset = maxDragDistance,
                    scope = scope,
                )
            }

        // The offset is read inside graphicsLayer, so drag frames update only the layer and do not
        // recompose.
        return this
            .nestedScroll(connection)
            .graphicsLayer {
                // Apply subtle motion effects based on drag offset
                val offset = animatable.value

                // Calculate normalized drag progress for smooth easing
                val dragProgress =
                    kotlin.math
                        .abs(offset / maxDragDistance)
                        .coerceIn(0f, 1f)

                // Smooth easing curve for natural motion feel
                val easedProgress = dragProgress * dragProgress * (3f - 2f * dragProgress)

                // Sign of the offset selects the transform origin side
                val isPullingTowardUser = offset >= 0f

                // At density 2.0, maxDragDistance is 100. An offset of 50 gives progress 0.5 and
                // eased 0.5, while 25 gives 0.25 and eased 0.15625.
                if (orientation == Orientation.Vertical) {
                    // Translation is 30% of the offset and is not clamped (offset 100 moves 30).
                    // Only the scale is capped.
                    translationY = offset * 0.3f

                    // Scale effect: subtle scale (1.015x horizontal, 1.005x vertical)
                    scaleX = 1f + 0.015f * easedProgress
                    // At full progress the scales reach 1.015 and 1.005. A zero offset counts as
                    // pulling toward the user, which pivots on the top edge.
                    scaleY = 1f + 0.005f * easedProgress

                    // TransformOrigin flips based on drag direction
                    transformOrigin =
                        androidx.compose.ui.graphics.TransformOrigin(
                            pivotFractionX = 0.5f,
                            pivotFractionY = if (isPullingTowardUser) 0f else 1f,
                        )
                } else {
                    // Horizontal mirror of the vertical branch: 30% translation, and a
                    // non-negative offset pivots on the left edge.
                    translationX = offset * 0.3f

                    // Scale effect: subtle scale (1.005x horizontal, 1.015x vertical)
                    scaleX = 1f + 0.005f * easedProgress
                    // At full progress the scales reach 1.005 and 1.015.
                    scaleY = 1f + 0.015f * easedProgress

                    // TransformOrigin flips based on drag direction
                    transformOrigin =
                        androidx.compose.ui.graphics.TransformOrigin(
                            pivotFractionX = if (isPullingTowardUser) 0f else 1f,
                            pivotFractionY = 0.5f,
                        )
                }
            }
    }
}
