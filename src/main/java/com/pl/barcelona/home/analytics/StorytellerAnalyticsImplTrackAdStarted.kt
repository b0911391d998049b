/*
 * Records an ad impression, then binds a supplied view to Open Measurement and starts measuring
 * it.
 */
package com.pl.barcelona.home.analytics

import android.view.View
import com.google.android.gms.ads.formats.NativeCustomTemplateAd as NativeCustomFormatAd
import app.log.Logs

internal fun trackAdStarted(
    view: View?,
    nativeAd: NativeCustomFormatAd
) {
    // The impression is recorded even when view is null.
    nativeAd.recordImpression()
    view?.let {
        nativeAd.displayOpenMeasurement.apply {
            setView(it)
            start()
        }
    }
    StorytellerAnalyticsEvent::class.simpleName
    Logs.d()
}
