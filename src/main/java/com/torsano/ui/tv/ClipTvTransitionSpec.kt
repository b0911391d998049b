/*
 * Crossfades between clips: the incoming clip fades in over 220 ms after a 90 ms delay, while the
 * outgoing one fades out in 90 ms.
 */
package com.torsano.ui.tv

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import com.torsano.domain.clips.entities.Clip

object ClipTvTransitionSpec : (AnimatedContentTransitionScope<Clip>) -> ContentTransform {
    /**
     * The outgoing fade ends exactly when the incoming one begins, so the two never overlap on
     * screen.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<Clip>): ContentTransform =
        fadeIn(
            animationSpec = tween(220, delayMillis = 90)
        ) togetherWith
                fadeOut(
                    animationSpec = tween(90)
                )
}
