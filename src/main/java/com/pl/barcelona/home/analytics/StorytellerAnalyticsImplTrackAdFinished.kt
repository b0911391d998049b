/*
 * Hands the given view to the ad's Open Measurement display session when the ad finishes, then
 * writes a debug log.
 */
package com.pl.barcelona.home.analytics

import android.view.View
import com.google.android.gms.ads.formats.NativeCustomTemplateAd as NativeCustomFormatAd
import app.log.Logs

internal fun trackAdFinished(
    view: View?,
    nativeAd: NativeCustomFormatAd
) {
    view?.let { nativeAd.displayOpenMeasurement.setView(it) }
    StorytellerAnalyticsEvent::class.simpleName
    Logs.d()
}
