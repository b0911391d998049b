package com.torsano.cliprefactoring.presentation.clip.single

import android.content.Context
import android.view.View
import com.torsano.domain.entities.ads.StandardAdMetaData

/** Creates the ad's view for AndroidView, falling back to an empty view when there is no ad view. */
class NativeAdViewFactory(
    private val ad: StandardAdMetaData,
    private val context: Context,
) : (Context) -> View {
    /**
     * A native ad view wins over a banner view; the fallback view uses the constructor's context.
     */
    override operator fun invoke(it: Context): View =
        ad.nativeAd?.nativeAdView ?: ad.bannerAd?.bannerAdView ?: View(context)
}
