/*
 * Sends Play to the native ad only while playing; a missing native ad or action handler makes it a
 * no-op.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.entities.ads.StandardAdMetaData

class PlayActionLambda(
    private val isPlaying: Boolean,
    private val ad: StandardAdMetaData,
) {
    operator fun invoke() { if (isPlaying) ad.nativeAd?.onPlayerAction?.invoke(StorytellerPlayerAction.Play) }
}
