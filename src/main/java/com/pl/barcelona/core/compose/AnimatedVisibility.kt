/*
 * Wraps Compose AnimatedVisibility with two preset transitions that show or hide content as the
 * visible flag flips. The first is a plain fade, and the second is a vertical expand and shrink
 * anchored to the bottom edge. Callers pass durations in milliseconds, and the content lambda is
 * forwarded unchanged.
 */
package com.pl.barcelona.core.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
internal fun FadeInAnimation(
    visible: Boolean,
    durationMillis: Int,
    content: @Composable () -> Unit
) {
    // Enter and exit share one duration and FastOutLinearIn easing, so fading out takes exactly as
    // long as fading in.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = durationMillis,
                easing = FastOutLinearInEasing
            )
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = durationMillis,
                easing = FastOutLinearInEasing
            )
        ),
        content = {
            content()
        }
    )
}

/**
 * Separate durations let the reveal and the collapse run at different speeds.
 */
@Composable
internal fun InvertedVerticalAnimatedVisibility(
    visible: Boolean,
    expandDurationMillis: Int,
    shrinkDurationMillis: Int,
    content: @Composable () -> Unit
) {
    // Growth starts at the bottom edge and shrinking collapses toward it, so content appears to
    // rise and sink back. Enter uses LinearOutSlowIn easing and slows to rest, while exit speeds
    // up with FastOutLinearIn.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(
            animationSpec = tween(
                durationMillis = expandDurationMillis,
                easing = LinearOutSlowInEasing
            ),
            expandFrom = Alignment.Bottom
        ),
        exit = shrinkVertically(
            animationSpec = tween(
                durationMillis = shrinkDurationMillis,
                easing = FastOutLinearInEasing
            ),
            shrinkTowards = Alignment.Bottom
        ),
        content = {
            content()
        }
    )
}
