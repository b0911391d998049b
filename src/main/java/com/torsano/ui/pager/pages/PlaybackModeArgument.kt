/*
 * Reads the playback mode name from the fragment arguments and resolves it to a PlaybackMode
 * through findByMode.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.PlaybackMode
import app.pager.flow.StoryEngagementFragment

internal class PlaybackModeArgument(private val fragment: StoryEngagementFragment) :
    Function0<PlaybackMode> {
  public override fun invoke(): PlaybackMode {
    val args = fragment.requireArguments()
    // A missing entry throws rather than falling back to a default mode.
    val playbackType = args.getString("ARG_PLAYBACK_MODE") ?:
        throw IllegalArgumentException("Bundle missing required extra: [playbackMode] ARG_PLAYBACK_MODE")
    return PlaybackMode.Companion.findByMode(playbackType)
  }
}
