/*
 * DisposableEffect body that links a lifecycle observer's registration to the effect's lifetime,
 * so onEvent stops receiving events once the effect leaves composition or restarts.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ui.focus.LifecycleObserverAdapter

/**
 * Registers an observer forwarding lifecycle events to [onEvent]; the returned result removes it on dispose.
 */
internal class LifecycleListenerEffect2(
    private val owner: LifecycleOwner,
    private val onEvent: (Lifecycle.Event) -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Each invoke builds a new adapter, and onDispose captures this exact instance so that the
        // observer removed is the one that was added.
        val observer = LifecycleObserverAdapter(onEvent, 1)
        owner.lifecycle.addObserver(observer)

        return scope.onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
