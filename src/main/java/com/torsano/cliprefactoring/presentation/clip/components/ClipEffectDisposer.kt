/*
 * When the effect starts, registers the target with the focus manager and returns an
 * IndexedDisposable built with index 1.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.DisposableEffectScope
import app.clip.ui.IndexedDisposable
import ui.focus.ComposeFocusItem
import ui.focus.FocusManager

internal class ClipEffectDisposer(
    private val observer: FocusManager?,
    private val target: ComposeFocusItem,
) : Function1<DisposableEffectScope, IndexedDisposable> {
    override fun invoke(@Suppress("unused") scope: DisposableEffectScope): IndexedDisposable {
        // With a null manager nothing is registered, but a disposable is still returned.
        observer?.addItem(target)
        return IndexedDisposable(observer, target, 1)
    }
}
