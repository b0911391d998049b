/*
 * Disposable-effect body that ties an ExoPlayer to a lifecycle owner. On entry it wraps the player
 * in a LifecycleObserverAdapter and adds it to the owner's lifecycle. The dispose result it
 * returns removes that same observer.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import ui.focus.LifecycleObserverAdapter

@Suppress("MagicNumber")
internal class ExoPlayerDisposeEffect(
    private val exoPlayer: ExoPlayer,
    private val owner: LifecycleOwner,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleObserverAdapter(exoPlayer, 0)
        val lifecycle = owner.lifecycle
        lifecycle.addObserver(observer)
        // The same observer instance is removed on dispose, so it stops receiving lifecycle events
        // once the effect leaves composition.
        return scope.onDispose { lifecycle.removeObserver(observer) }
    }
}
