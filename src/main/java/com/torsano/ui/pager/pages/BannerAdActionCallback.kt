/*
 * Forwards a player action to the wrapped banner ad by calling its onPlayerAction from a
 * suspending invoke.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.entities.ads.StorytellerStandardAd

class BannerAdActionCallback(
    private val bannerAd: StorytellerStandardAd.BannerStandardAd
) {
    suspend fun invoke(action: StorytellerPlayerAction) {
        bannerAd.onPlayerAction(action)
    }
}
