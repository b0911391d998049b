package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.clip.ui.DualIndexedDisposable
import ui.focus.ComposeFocusItem
import ui.focus.FocusManager

/**
 * Both focus items are removed together and handed, with the registry, to the returned disposable.
 */
class RemoveListenersOnDispose internal constructor(
    private val listenerRegistry: FocusManager?,
    private val firstListener: ComposeFocusItem,
    private val secondListener: ComposeFocusItem
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // Removal happens as soon as the effect runs. A null registry skips removal but still
        // yields a disposable result.
        if (listenerRegistry != null) {
            listenerRegistry.removeItem(firstListener)
            listenerRegistry.removeItem(secondListener)
        }
        return DualIndexedDisposable(listenerRegistry, firstListener, secondListener, 1)
    }
}
