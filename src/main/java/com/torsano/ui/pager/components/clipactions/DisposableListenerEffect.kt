/*
 * Registers each focus item with the manager when the effect starts, and removes the same items
 * when the effect is disposed.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ui.focus.ComposeFocusItem
import ui.focus.FocusManager

private class DisposableListenerEffect(
    private val items: List<ComposeFocusItem>,
    private val listener: FocusManager?
) {
    operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // With a null manager both loops do nothing, so no item is registered or removed.
        items.forEach { holder -> listener?.addItem(holder) }
        return scope.onDispose {
            items.forEach { holder -> listener?.removeItem(holder) }
        }
    }
}
