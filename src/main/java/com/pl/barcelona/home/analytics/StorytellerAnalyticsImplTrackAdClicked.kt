package com.pl.barcelona.home.analytics

import com.google.android.gms.ads.formats.NativeCustomTemplateAd as NativeCustomFormatAd
import app.log.Logs

internal fun trackAdClicked(nativeAd: NativeCustomFormatAd) {
    // Asset names must match the custom format's field names exactly.
    val slippedUri = nativeAd.getImage("Image")?.uri

    // Click the image asset if the ad has one, otherwise the video asset
    if (slippedUri != null) {
        nativeAd.performClick("Image")
    } else {
        // With neither an image nor a VideoURL text asset, no click is reported.
        if (nativeAd.getText("VideoURL") != null) {
            nativeAd.performClick("VideoURL")
        }

    }
    StorytellerAnalyticsEvent::class.simpleName
    Logs.d()
}
