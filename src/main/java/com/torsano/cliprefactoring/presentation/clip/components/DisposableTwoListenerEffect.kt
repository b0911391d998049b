/*
 * Disposable effect that registers two focus items with a focus manager, onToggle before expanded,
 * and returns a DualIndexedDisposable holding the manager and both items.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.clip.ui.DualIndexedDisposable
import ui.focus.ComposeFocusItem
import ui.focus.FocusManager
import kotlin.jvm.internal.Lambda

class DisposableTwoListenerEffect(
    private val onVisibilityChange: FocusManager?,
    private val onToggle: ComposeFocusItem,
    private val expanded: ComposeFocusItem
) : Lambda<DisposableEffectResult>(1), (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(
        effectScope: DisposableEffectScope
    ): DisposableEffectResult {
        // Compose calls dispose on the returned result when the effect leaves composition or its
        // keys change. With a null manager nothing is added, but the result is still built.
        if (onVisibilityChange != null) {
            onVisibilityChange.addItem(onToggle)
            onVisibilityChange.addItem(expanded)
        }
        return DualIndexedDisposable(onVisibilityChange, onToggle, expanded, 0)
    }
}
