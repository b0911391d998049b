package com.torsano.ui.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.ui.PlayerView

class PlayerViewDisposableLambda(private val view: PlayerView) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The scope is unused; on dispose the view lets go of its player.
        return object : DisposableEffectResult {
            override fun dispose() = view.setPlayer(null)
        }
    }
}
