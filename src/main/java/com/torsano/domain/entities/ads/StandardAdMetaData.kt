package com.torsano.domain.entities.ads

import ads.AdFormat

/**
 * Every field is nullable, so consumers must handle a missing ad, format or flag.
 */
data class StandardAdMetaData(
    val nativeAd: StorytellerStandardAd.NativeStandardAd?,
    val bannerAd: StorytellerStandardAd.BannerStandardAd?,
    val adFormat: AdFormat?,
    val googleAdResponseId: String?,
    val isCustomControlsEnabled: Boolean?,
)
