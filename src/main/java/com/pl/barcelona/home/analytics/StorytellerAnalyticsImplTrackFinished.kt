/*
 * Finds the loaded ad for the activity's ad id and passes it, with the activity's view, to
 * trackAdFinished on the main thread.
 */
package com.pl.barcelona.home.analytics

import com.pl.barcelona.core.storyteller.StorytellerSDKManagerImpl
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StorytellerAnalyticsImpl.trackFinished(data: StorytellerUserActivity) {
    val adId = data.adId
    val adView = data.adView
    // Returns early if no ad is loaded for the id.
    val nativeAd = (storytellerManager as StorytellerSDKManagerImpl).adManager.loadedAds[adId]?.nativeAd ?: return

    withContext(Dispatchers.Main) {
        trackAdFinished(adView, nativeAd)
    }
}
