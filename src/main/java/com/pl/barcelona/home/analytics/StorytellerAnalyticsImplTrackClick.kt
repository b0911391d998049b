/*
 * Clicks the native ad loaded under an activity's ad id, on the main thread.
 */
package com.pl.barcelona.home.analytics

import com.pl.barcelona.core.storyteller.StorytellerSDKManagerImpl
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StorytellerAnalyticsImpl.trackClick(data: StorytellerUserActivity) {
    val adId = data.adId
    // Ad ids with no loaded ad return without clicking, and the cast throws for any other manager
    // type.
    val nativeAd = (storytellerManager as StorytellerSDKManagerImpl).adManager.loadedAds[adId]?.nativeAd ?: return

    withContext(Dispatchers.Main) {
        trackAdClicked(nativeAd)
    }
}
