package com.torsano.ui.util

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale

class AlphaDrawLambda(val state : State<Float>) : Function1<ContentDrawScope, Unit> {
    override fun invoke(
      p1: ContentDrawScope
    ) {
        // The state is read during drawing, so a change redraws without recomposing. A value of 1
        // draws at full size and 0 draws nothing visible.
        val alphaValue = state.value
        p1.apply {
            // Scale the content around its center by the current state value
            scale(alphaValue) {
                p1.drawContent()
            }
        }
    }
}

/** The scale-by-state draw lambda under the name its TV callers use. */
typealias ScaleDrawLambda = AlphaDrawLambda
