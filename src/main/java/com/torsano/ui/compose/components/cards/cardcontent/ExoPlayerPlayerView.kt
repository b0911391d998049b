/*
 * View factory that ignores the Context it is given and returns the PlayerView passed in at
 * construction, every time.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import android.content.Context
import androidx.media3.ui.PlayerView

@Suppress("MagicNumber")
internal class ExoPlayerPlayerView(
    private val playerView: PlayerView,
) : Function1<Context, PlayerView> {
    override fun invoke(context: Context): PlayerView {
        return playerView
    }
}
