/*
 * Factory that builds a B_2 view filling its parent and bound to the given ExoPlayer, with the
 * built-in controller turned off. The Context passed to invoke is ignored; the constructor's
 * context is used instead.
 */
package com.pl.barcelona.onboarding

import android.content.Context
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import d2.B_2

class VideoPlayerViewFactory(private val context: Context, private val exoPlayer: ExoPlayer) : (Context) -> B_2 {

  override fun invoke(it: Context): B_2 {
    val playerView = B_2(context)
    playerView.setPlayer(exoPlayer)
    playerView.setUseController(false) // ensure the player internal controller is hidden
    val controller = playerView.o
    controller?.g()
    playerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT)
    playerView.setResizeMode(4)
    return playerView
  }
}
