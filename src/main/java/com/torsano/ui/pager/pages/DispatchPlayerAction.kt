/*
 * Forwards a player action to the fragment's native ad callback.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.ads.entities.StorytellerPlayerAction
import app.pager.flow.NativeAdFragment

class DispatchPlayerAction(val owner: NativeAdFragment) : suspend (StorytellerPlayerAction) -> Unit {
    override suspend fun invoke(p1: StorytellerPlayerAction) {
        // Nothing happens when either the native ad or its onPlayerAction is null.
        owner.nativeAd?.onPlayerAction?.invoke(p1)
    }
}
