package com.torsano.ui.player

import com.getstoryteller.media3.exoplayer.g
import player.MediaSourcePlayer

class PlayerFactoryLambda(
    private val owner: MediaSourcePlayer
) : () -> g {
    override fun invoke(): g {
        // Each call builds a new g from the owner's context, with c set.
        return g(owner.context).apply {
            c = true
        }
    }
}
