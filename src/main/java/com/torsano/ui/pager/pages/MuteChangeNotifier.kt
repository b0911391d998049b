/*
 * Forwards a mute change to the native ad's player callback; nothing happens when either the ad or
 * the callback is null.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.ads.entities.StorytellerPlayerAction
import app.pager.flow.NativeAdFragment

suspend fun NativeAdFragment.notifyMuteChanged(isMuted: Boolean) {
    nativeAd?.onPlayerAction?.invoke(StorytellerPlayerAction.MuteStateChanged(isMuted))
}
