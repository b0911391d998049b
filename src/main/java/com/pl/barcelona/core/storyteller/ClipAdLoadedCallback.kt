/*
 * Turns a loaded clips ad into a Storyteller ad and records it with the loader so it can be
 * destroyed later. It hands the ad on only when the ad carries a video.
 */
package com.pl.barcelona.core.storyteller

import android.util.Log
import com.google.android.gms.ads.formats.NativeCustomTemplateAd as NativeCustomFormatAd
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd

internal class ClipAdLoadedCallback(
        private val adRequestInfo: StorytellerAdRequestInfo.ClipsAdRequestInfo,
        private val loader: StorytellerAdLoader,
        private val onComplete: (StorytellerAd?) -> Unit,
        private val onError: () -> Unit,
) : (NativeCustomFormatAd?) -> Unit {
    override fun invoke(ad: NativeCustomFormatAd?) {
        // A null ad or a missing CreativeID text ends here: nothing is stored and neither callback
        // runs.
        ad
                ?.getText("CreativeID")
                ?.toString()
                ?.let { creativeId ->
                    loader.loadedAds[creativeId] = StorytellerNativeAd(adRequestInfo.itemInfo, ad)
                    // The ad stays stored even when mapping yields null or the video check below
                    // rejects it.
                    StorytellerAdMapper.toStorytellerAd(ad, creativeId)?.let {
                        try {
                            // Clips only take ads that come with a video
                            if (!it.video.isNullOrEmpty()) {
                                onComplete(it)
                            }
                        } catch (exception: Exception) {
                            // Exceptions thrown while handing the ad to onComplete end up here, so
                            // the error callback runs and the failure is logged.
                            onError()
                            Log.w("StorytellerAds", "Failed to send ads to storyteller", exception)
                        }
                    }
                }
    }
}
