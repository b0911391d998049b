/*
 * Pairs the request's item info with the loaded native ad so dismissal can destroy the ad later.
 */
package com.pl.barcelona.core.storyteller

import com.google.android.gms.ads.formats.NativeCustomTemplateAd as NativeCustomFormatAd
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo

internal data class StorytellerNativeAd(
        val entity: StorytellerAdRequestInfo.ItemInfo,
        val nativeAd: NativeCustomFormatAd?
)
