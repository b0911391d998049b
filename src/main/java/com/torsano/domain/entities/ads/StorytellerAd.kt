/*
 * Models one ad page in a story. It is either a direct image or video ad, or a wrapper around a
 * StorytellerStandardAd banner or native ad. The companion factories build each kind and then set
 * the unserialized adFormat. type works out the page kind from the standard ad when there is one,
 * and otherwise from video; url then reads the matching media field. trackingPixels and standardAd
 * are transient, so a serialization round trip drops them and loses the standard-ad path of type.
 */
package com.torsano.domain.entities.ads

import ads.StorytellerAdFormat
import ads.AdFormat
import ads.GamAdFormat
import androidx.annotation.Keep
import com.torsano.remote.ads.StorytellerAdTrackingPixel
import com.torsano.remote.dtos.PageType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * storytellerAdAction has no default, so any direct constructor call must pass it explicitly, even
 * as null.
 */
@Keep
@Serializable
data class StorytellerAd(
    val id: String,
    val advertiserName: String? = null,
    @Transient val trackingPixels: List<StorytellerAdTrackingPixel> = listOf(),
    val image: String? = null,
    val video: String? = null,
    val duration: Int = DEFAULT_DURATION,
    val playcardUrl: String? = null,
    val storytellerAdAction: StorytellerAdAction?,
    @Transient val standardAd: StorytellerStandardAd? = null,
    val googleResponseId: String? = null,
) {

    /**
     * Not a constructor parameter and not serialized. Each factory sets it after construction,
     * while a deserialized or directly constructed instance keeps StorytellerAdFormat.
     */
    @Transient
    internal var adFormat: AdFormat = StorytellerAdFormat

    /**
     * A banner or native standard ad decides by its own isVideo flag and ignores image and video.
     * Without one, only a non-empty video string gives VIDEO, so video = "" counts as IMAGE.
     */
    internal val type: PageType
        get() {
            return when (standardAd) {
                is StorytellerStandardAd.BannerStandardAd -> {
                    if (standardAd.isVideo) {
                        PageType.VIDEO
                    } else {
                        PageType.IMAGE
                    }
                }
                is StorytellerStandardAd.NativeStandardAd -> {
                    if (standardAd.isVideo) {
                        PageType.VIDEO
                    } else {
                        PageType.IMAGE
                    }
                }
                else -> {
                    return when {
                        !video.isNullOrEmpty() -> PageType.VIDEO
                        else -> PageType.IMAGE
                    }
                }
            }
        }

    /**
     * A null field yields "" rather than failing. For example, a banner whose isVideo is true
     * gives type VIDEO, but createBannerAd leaves video null, so url is "".
     */
    internal val url: String
        get() = when (type) {
            PageType.IMAGE -> image ?: ""
            PageType.VIDEO -> video ?: ""
            else -> ""
        }

    @Keep
    companion object {
        /**
         * Shared default for the constructor and most factories; createVideoAd defaults duration
         * to 0 instead.
         */
        private const val DEFAULT_DURATION = 5

        /**
         * playcardUrl falls back to the image link when none is given.
         */
        fun createImageAd(
            id: String,
            advertiserName: String? = null,
            trackingPixels: List<StorytellerAdTrackingPixel> = listOf(),
            image: String,
            duration: Int = DEFAULT_DURATION,
            playcardUrl: String? = null,
            action: StorytellerAdAction? = null,
        ) = StorytellerAd(
            id = id,
            advertiserName = advertiserName,
            trackingPixels = trackingPixels,
            image = image,
            video = null,
            duration = duration,
            playcardUrl = playcardUrl ?: image,
            storytellerAdAction = action,
        ).apply {
            adFormat = StorytellerAdFormat
        }

        fun createBannerAd(
            id: String,
            bannerAd: StorytellerStandardAd.BannerStandardAd,
            googleResponseId: String?,
        ) = StorytellerAd(
            id = id,
            trackingPixels = listOf(),
            duration = DEFAULT_DURATION,
            storytellerAdAction = StorytellerAdAction.createWebAction(
                "gam://native",
                null,
            ),
            standardAd = bannerAd,
            googleResponseId = googleResponseId,
        ).apply {
            adFormat = GamAdFormat.BANNER
        }


        /**
         * Unlike createImageAd, playcardUrl has no fallback to the media link and stays null
         * unless passed.
         */
        fun createVideoAd(
            id: String,
            advertiserName: String? = null,
            trackingPixels: List<StorytellerAdTrackingPixel> = listOf(),
            video: String,
            duration: Int = 0,
            playcardUrl: String? = null,
            action: StorytellerAdAction? = null,
        ) = StorytellerAd(
            id = id,
            advertiserName = advertiserName,
            trackingPixels = trackingPixels,
            image = null,
            video = video,
            duration = duration,
            playcardUrl = playcardUrl,
            storytellerAdAction = action,
        ).apply {
            adFormat = StorytellerAdFormat
        }

        fun createNativeAd(
            id: String,
            advertiserName: String,
            actionUrl: String?,
            googleResponseId: String?,
            duration: Int = DEFAULT_DURATION,
            nativeAd: StorytellerStandardAd.NativeStandardAd,
        ) = StorytellerAd(
            id = id,
            advertiserName = advertiserName.trim(),
            trackingPixels = listOf(),
            duration = duration,
            storytellerAdAction = StorytellerAdAction.createWebAction(
                "gam://native",
                actionUrl,
            ),
            standardAd = nativeAd,
            googleResponseId = googleResponseId,
        ).apply {
            adFormat = GamAdFormat.NATIVE
        }

    }

}
