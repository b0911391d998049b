package com.torsano.ui.util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** DrawScope lambda that draws the wrapped content when [visibleState] is true. */
class ConditionalDrawLambda(
    val visibleState: MutableState<Boolean>
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(
        p1: ContentDrawScope
    ) {
        // When false, only drawing is skipped and the content still takes its layout space.
        val renderContent = visibleState.value
        if (renderContent) {
            p1.drawContent()
        }
    }
}
