/*
 * Reads the required playback mode string from the fragment's arguments and converts it with
 * PlaybackMode.findByMode. A missing ARG_PLAYBACK_MODE entry throws IllegalArgumentException
 * before any conversion.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.PlaybackMode
import app.pager.flow.NativeAdFragment

class PlaybackModeArgument3(private val fragment: NativeAdFragment) : () -> PlaybackMode {
	override fun invoke(): PlaybackMode {
		val bundle = fragment.requireArguments()
		val mode = bundle.getString("ARG_PLAYBACK_MODE") ?: throw IllegalArgumentException(
			"Bundle missing required extra: [playbackMode] ARG_PLAYBACK_MODE"
		)
		val playbackMode = PlaybackMode.Companion.findByMode(mode)
		return playbackMode
	}
}
