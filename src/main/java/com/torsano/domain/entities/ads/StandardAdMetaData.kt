package com.torsano.domain.entities.ads

import ads.AdFormat
import android.content.Context
import android.view.View
import com.torsano.domain.ads.entities.StorytellerPlayerAction

/**
 * Every field is nullable, so consumers must handle a missing ad, format or flag.
 */
data class StandardAdMetaData(
    val nativeAd: StorytellerStandardAd.NativeStandardAd?,
    val bannerAd: StorytellerStandardAd.BannerStandardAd?,
    val adFormat: AdFormat?,
    val googleAdResponseId: String?,
    val isCustomControlsEnabled: Boolean?,
) {
    /** The ad has loaded once its view is there. */
    val isLoaded: Boolean? get() = nativeAd != null || bannerAd != null

    /** The view that shows the ad: the native ad's, else the banner's. */
    fun createView(context: Context): View = nativeAd?.nativeAdView ?: bannerAd!!.bannerAdView

    fun resume() = onPlayerAction(StorytellerPlayerAction.Play)

    fun pause() = onPlayerAction(StorytellerPlayerAction.Pause(true))

    fun release() {
        nativeAd?.onDispose?.invoke()
        bannerAd?.onDispose?.invoke()
    }

    private fun onPlayerAction(action: StorytellerPlayerAction) {
        nativeAd?.onPlayerAction?.invoke(action)
        bannerAd?.onPlayerAction?.invoke(action)
    }
}
