package com.torsano.ui.customviews

import androidx.compose.runtime.DisposableEffectScope
import customviews.MyRating
import ui.focus.FocusManager
import focus.FocusTarget

class DisposeListenersEffect(
    private val listeners: List<FocusTarget>,
    private val registry: FocusManager?
) {
    operator fun invoke(scope: DisposableEffectScope): MyRating {
        // Adds listeners in list order; with a null registry none are added, yet MyRating is still
        // returned.
        for (listener in listeners) {
            registry?.addItem(listener)
        }
        return MyRating(listeners, registry, 0)
    }
}
