/*
 * Sets the player volume to 0 when muted and to full volume 1 otherwise.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.media3.exoplayer.ExoPlayer

class VolumeEffect(
    private val player: ExoPlayer,
    private val muted: Boolean,
) {
    fun invoke() {
        player.setVolume(if (muted) 0f else 1f)
    }
}
