/*
 * Turns a loaded stories ad into a Storyteller ad and records it in the loader's map, keyed by
 * creative ID. It passes on any ad the mapper accepts, image or video alike.
 */
package com.pl.barcelona.core.storyteller

import android.util.Log
import com.google.android.gms.ads.formats.NativeCustomTemplateAd as NativeCustomFormatAd
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd

internal class StoryAdLoadedCallback(
        private val adRequestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
        private val loader: StorytellerAdLoader,
        private val onComplete: (StorytellerAd?) -> Unit,
        private val onError: () -> Unit,
) : (NativeCustomFormatAd?) -> Unit {
    override fun invoke(ad: NativeCustomFormatAd?) {
        // Without an ad or its CreativeID text, nothing is stored and no callback runs.
        ad
                ?.getText("CreativeID")
                ?.toString()
                ?.let { creativeId ->
                    loader.loadedAds[creativeId] = StorytellerNativeAd(adRequestInfo.itemInfo, ad)
                    // A null result from the mapper means there is neither a usable image nor a
                    // video, and both callbacks are skipped.
                    StorytellerAdMapper.toStorytellerAd(ad, creativeId)?.let {
                        try {
                            onComplete(it)
                        } catch (exception: Exception) {
                            onError()
                            Log.w("StorytellerAds", "Failed to send ads to storyteller", exception)
                        }
                    }
                }
    }
}
