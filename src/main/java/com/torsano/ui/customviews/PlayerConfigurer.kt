/*
 * When invoked, binds an ExoPlayer to the owner's video view if that view is present, then applies
 * the given repeat mode and shuffle setting. A missing view skips only the binding, and both modes
 * are still set.
 */
package com.torsano.ui.customviews

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import customviews.StorytellerPlayerImpl

class PlayerConfigurer(
    private val owner: StorytellerPlayerImpl,
    private val repeatMode: Int,
    private val shuffleModeEnabled: Boolean
) : (ExoPlayer) -> Unit {
    override fun invoke(player: ExoPlayer) {
        val videoView = owner.videoView.get() as PlayerView?
        if (videoView != null) {
            owner.bindPlayerToView(player, videoView)
        }
        val exoPlayer = player as ExoPlayer
        exoPlayer.setRepeatMode(repeatMode)
        exoPlayer.setShuffleModeEnabled(shuffleModeEnabled)
    }

}
