/*
 * Fetches the ad loaded under the activity's ad id and, on the main thread, records its impression
 * through trackAdStarted with the activity's view.
 */
package com.pl.barcelona.home.analytics

import com.pl.barcelona.core.storyteller.StorytellerSDKManagerImpl
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StorytellerAnalyticsImpl.trackStarted(data: StorytellerUserActivity) {
    val adId = data.adId
    val adView = data.adView
    val nativeAd = (storytellerManager as StorytellerSDKManagerImpl).adManager.loadedAds[adId]?.nativeAd ?: return

    // The caller suspends until this block finishes.
    withContext(Dispatchers.Main) {
        trackAdStarted(adView, nativeAd)
    }
}
