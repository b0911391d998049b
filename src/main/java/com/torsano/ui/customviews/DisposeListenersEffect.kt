/*
 * Adds each focus item to the manager when the disposable effect starts and removes the same items
 * when it is disposed. With a null manager, both steps do nothing.
 */
package com.torsano.ui.customviews

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import ui.focus.FocusManager
import ui.focus.ComposeFocusItem as FocusTarget

class DisposeListenersEffect(
    private val listeners: List<FocusTarget>,
    private val registry: FocusManager?
) {
    operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        for (listener in listeners) {
            registry?.addItem(listener)
        }
        return scope.onDispose { for (listener in listeners) registry?.removeItem(listener) }
    }
}
