/*
 * Builds a renderers factory from the owner's context, with decoder fallback on.
 */
package com.torsano.ui.player

import androidx.media3.exoplayer.DefaultRenderersFactory
import player.MediaSourcePlayer

class PlayerFactoryLambda(
    private val owner: MediaSourcePlayer
) : () -> DefaultRenderersFactory {
    override fun invoke(): DefaultRenderersFactory {
        return DefaultRenderersFactory(owner.context).apply {
            // If a decoder fails to start, the player may then try a lower-priority one.
            setEnableDecoderFallback(true)
        }
    }
}
