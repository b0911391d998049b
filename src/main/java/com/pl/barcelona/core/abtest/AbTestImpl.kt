/*
 * Builds an empty Adobe Target parameter set once, on the first read of targetParameters, and
 * reuses it afterward.
 */
package com.pl.barcelona.core.abtest

import analytics.AdobeAnalytics
import com.adobe.marketing.mobile.TargetParameters

internal class AbTestImpl(private val coreAdobeAnalytics: AdobeAnalytics) {

    val targetParameters: Lazy<TargetParameters> = lazy {
        TargetParameters.Builder()
                .build()
    }
}
