/*
 * Ignores the given context and returns the one PlayerView passed in, on every call.
 */
package com.torsano.ui.tv.videopager

import android.content.Context
import androidx.media3.ui.PlayerView

internal class PlayerViewProvider(private val playerView: PlayerView) {
    operator fun invoke(context: Context): PlayerView = playerView
}
