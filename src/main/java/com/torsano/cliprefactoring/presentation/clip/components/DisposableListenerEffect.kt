/*
 * Disposable effect that registers one focus item with a focus manager when it enters composition,
 * and hands back an IndexedDisposable holding both.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.clip.ui.IndexedDisposable
import ui.focus.ComposeFocusItem
import ui.focus.FocusManager
import kotlin.jvm.internal.Lambda

class DisposableListenerEffect(
    private val onVisibilityChange: FocusManager?,
    private val expanded: ComposeFocusItem
) : Lambda<DisposableEffectResult>(1), (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(
        effectScope: DisposableEffectScope
    ): DisposableEffectResult {
        // A null manager skips registration, yet an IndexedDisposable is still returned with the
        // null manager.
        onVisibilityChange?.addItem(expanded)
        return IndexedDisposable(onVisibilityChange, expanded, 3)
    }
}
