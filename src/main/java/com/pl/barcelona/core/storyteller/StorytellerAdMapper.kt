/*
 * Reads the custom-format ad's text and image fields by asset name and builds an image ad, a video
 * ad, or nothing. Any ad it builds gets an optional click action and an optional opened-ad
 * tracking pixel.
 */
package com.pl.barcelona.core.storyteller

import com.google.android.gms.ads.formats.NativeCustomTemplateAd as NativeCustomFormatAd
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.ads.StorytellerAdAction
import com.torsano.remote.ads.StorytellerAdTrackingPixel

internal object StorytellerAdMapper {
    fun toStorytellerAd(nativeAd: NativeCustomFormatAd, creativeId: String): StorytellerAd? {
        val advertiserName = nativeAd.getText("AdvertiserName")?.toString()
        val creativeType = nativeAd.getText("CreativeType")?.toString()
        val imageUrl = nativeAd.getImage("Image")?.uri?.toString()
        val videoUrl = nativeAd.getText("VideoURL")?.toString()
        val clickType = nativeAd.getText("ClickType")?.toString()
        val url = nativeAd.getText("ClickURL")?.toString()
        val playStoreId = nativeAd.getText("PlayStoreId")?.toString()
        val ctaText = nativeAd.getText("ClickThroughCTA")?.toString()
        val trackingUrl = nativeAd.getText("TrackingURL")?.toString()
        // Holds at most one pixel, for OPENED_AD, and only when TrackingURL is present.
        val pixels = buildList {
            if (trackingUrl != null) {
                add(
                        StorytellerAdTrackingPixel(
                                eventType = StorytellerUserActivity.EventType.OPENED_AD,
                                url = trackingUrl,
                        )
                )
            }
        }

        // Image path: the creative type is not "video" and there is no VideoURL. For example, type
        // "display" with an image gives an image ad, and without an image gives null.
        return if (creativeType != CREATIVE_TYPE_VIDEO && videoUrl == null) {
            // The type check cannot change the outcome here; an image URL alone decides.
            if ((creativeType == CREATIVE_TYPE_IMAGE || imageUrl != null) && imageUrl != null) {
                StorytellerAd.createImageAd(
                        id = creativeId,
                        advertiserName = advertiserName,
                        trackingPixels = pixels,
                        image = imageUrl,
                        action = createAction(clickType, url, playStoreId, ctaText)
                )
            } else {
                null
            }
        } else if (videoUrl != null) {
            StorytellerAd.createVideoAd(
                    id = creativeId,
                    advertiserName = advertiserName,
                    trackingPixels = pixels,
                    video = videoUrl,
                    action = createAction(clickType, url, playStoreId, ctaText)
            )
        } else {
            null
        }
    }

    /**
     * Needs a click type and the field that type requires: web and inApp need ClickURL, and store
     * needs PlayStoreId; otherwise there is no action.
     */
    private fun createAction(
            clickType: String?,
            url: String?,
            playStoreId: String?,
            ctaText: String?
    ): StorytellerAdAction? =
            when {
                clickType.isNullOrEmpty() -> null
                // Matching ignores case, so "WEB" with a URL gives a web action, while "web"
                // without a URL gives null.
                clickType.equals("web", ignoreCase = true) && url != null ->
                        StorytellerAdAction.createWebAction(
                                url = url,
                                text = ctaText
                        )
                clickType.equals("inApp", ignoreCase = true) && url != null ->
                        StorytellerAdAction.createInAppAction(
                                url = url,
                                text = ctaText
                        )
                clickType.equals("store", ignoreCase = true) && playStoreId != null ->
                        StorytellerAdAction.createStoreAction(
                                playStoreId = playStoreId,
                                text = ctaText
                        )
                else -> null
            }

    /**
     * Compared exactly, so "Video" in CreativeType does not count as video.
     */
    const val CREATIVE_TYPE_IMAGE = "display"
    const val CREATIVE_TYPE_VIDEO = "video"
}
