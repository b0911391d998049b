/*
 * Calls onFirstShown once, when enabled and the shared visibility state is true; hasShownState
 * records the call so later runs return early.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class FirstShownEffect(
    private val enabled: Boolean,
    private val onFirstShown: () -> Unit,
    private val isVisibleState: MutableState<Boolean>,
    private val hasShownState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shouldEmit = enabled && isVisibleState.value && !hasShownState.value
        if (!shouldEmit) return

        onFirstShown()
        // The flag is set after the callback, so if onFirstShown throws, it stays false and a
        // later run tries again.
        hasShownState.value = true
    }
}
