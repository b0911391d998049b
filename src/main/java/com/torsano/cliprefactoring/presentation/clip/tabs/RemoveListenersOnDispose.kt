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
        // Removal happens when the returned disposable is disposed. A null registry skips removal but
        // still yields a disposable result.
        return DualIndexedDisposable(listenerRegistry, firstListener, secondListener, 1)
    }
}
