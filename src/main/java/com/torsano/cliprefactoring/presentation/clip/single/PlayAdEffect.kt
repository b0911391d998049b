package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.entities.ads.StandardAdMetaData

/**
 * Reports a change of the playing state to the native ad: Play when playing, Pause otherwise.
 */
class PlayAdEffect(
    private val isPlaying: Boolean,
    private val onPlay: () -> Unit,
    private val ad: StandardAdMetaData,
) {
    /**
     * onPlay runs before the native ad hears Play; nothing is reported when nativeAd or its
     * onPlayerAction is null.
     */
    fun invoke() {
        if (isPlaying) {
            onPlay()
            ad.nativeAd?.onPlayerAction?.invoke(StorytellerPlayerAction.Play)
        } else {
            // Any state other than playing is reported as a pause, including the initial false.
            ad.nativeAd?.onPlayerAction?.invoke(StorytellerPlayerAction.Pause(true))
        }
    }
}
