/*
 * Requests one custom-format ad per call from Google Ad Manager. It delivers the ad or the failure
 * code through the given callbacks and holds loaded ads for later cleanup.
 */
package com.pl.barcelona.core.storyteller

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.doubleclick.PublisherAdRequest as AdManagerAdRequest
import com.google.android.gms.ads.formats.NativeCustomTemplateAd as NativeCustomFormatAd

internal class StorytellerAdLoader(val context: Context) {
    /**
     * Keyed by creative ID, so a repeated ID replaces the earlier entry; the loaded-ad callbacks
     * fill it and dismissal clears it.
     */
    val loadedAds = LinkedHashMap<String, StorytellerNativeAd>()

    fun loadAd(
            adUnitId: String,
            templateId: String,
            targeting: Map<String, String?>,
            onComplete: (NativeCustomFormatAd) -> Unit,
            onError: (String) -> Unit
    ) {
        // The empty second lambda ignores custom clicks on the ad.
        val adLoader =
                AdLoader.Builder(context, adUnitId)
                        .forCustomTemplateAd(
                                templateId,
                                { ad -> onComplete(ad) },
                                { _, _ -> }
                        )
                        .withAdListener(AdFailureListener(onError))
                        .build()

        AdManagerAdRequest.Builder()
                .apply { targeting.forEach { (key, value) -> addCustomTargeting(key, value) } }
                .build()
                .also(adLoader::loadAd)
    }
}
