package com.torsano.ui.player

import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.ui.PlayerView
import app.player.DisposableAction

class PlayerViewDisposableLambda(private val view: PlayerView) : (DisposableEffectScope) -> DisposableAction {
    override fun invoke(scope: DisposableEffectScope): DisposableAction {
        // The scope is unused; 18 is passed unchanged with the view to DisposableAction.
        return DisposableAction(view, 18)
    }
}
