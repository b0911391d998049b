/*
 * Supplies a DisposableEffect body that does nothing on entry and clears the held ViewModelStore
 * when the effect is disposed, which clears the view models kept in that store.
 */
package com.torsano.ui.di.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.ViewModelStore

internal class DisposeViewModelStoreEffect(
    private val store: ViewModelStore,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return scope.onDispose {
            store.clear()
        }
    }
}
