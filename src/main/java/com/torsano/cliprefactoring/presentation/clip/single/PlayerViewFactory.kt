/*
 * Factory that ignores the context and returns the same prebuilt PlayerView on every call.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.content.Context
import androidx.media3.ui.PlayerView

class PlayerViewFactory(private val playerView: PlayerView) : (Context) -> PlayerView {
    override fun invoke(context: Context) = playerView
}
