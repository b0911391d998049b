/*
 * Reloads a clip into the story player with the stored id, URL, enabled flag and player view,
 * using the context as owner.
 */
package com.torsano.ui.tv.videopager

import android.content.Context
import androidx.media3.ui.PlayerView
import customviews.StoryPlayer as StorytellerPlayer
import com.torsano.ui.tv.ClipTvActivity

internal class RebindPlayerReference(
    private val player: StorytellerPlayer,
    private val clipId: String,
    private val clipUrl: String,
    private val context: Context,
    private val enabled: Boolean,
    private val playerView: PlayerView
) {
    operator fun invoke() {
        // The context must be a ClipTvActivity, or the cast throws ClassCastException; the last
        // argument is always null.
        player.loadStory(
            clipId,
            clipUrl,
            owner = context as ClipTvActivity,
            enabled,
            playerView,
            null
        )
    }
}
