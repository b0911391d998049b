package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.ui.sheet.DisposeHandler
import androidx.media3.exoplayer.ExoPlayer
import ui.focus.LifecycleObserverAdapter

@Suppress("MagicNumber")
internal class ExoPlayerDisposeEffect(
    private val exoPlayer: ExoPlayer,
    private val owner: LifecycleOwner,
) : Function1<DisposableEffectScope, DisposeHandler> {
    override fun invoke(scope: DisposableEffectScope): DisposeHandler {
        // A fresh observer is made on each run. The handler receives this same owner and observer,
        // pairing it with this registration.
        val observer = LifecycleObserverAdapter(exoPlayer, 0)
        val lifecycle = owner.lifecycle
        lifecycle.a(observer)
        return DisposeHandler(5, owner, observer)
    }
}
