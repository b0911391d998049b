/*
 * Wraps a ready ad view in one of two variants, native or banner, each carrying its id, an
 * optional flow of ad actions, a player-action callback and a dispose callback that does nothing
 * by default. Only the native variant also carries page, story and clip ids and a custom-controls
 * flag.
 */
package com.torsano.domain.entities.ads

import android.view.View
import androidx.annotation.Keep
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import kotlinx.coroutines.flow.Flow

/**
 * Standard advertisement with two ad types.
 *
 * NativeStandardAd and BannerStandardAd.
 */
@Keep
sealed class StorytellerStandardAd {

    /**
     * Any BannerStandardAd returns false.
     */
    fun isNativeAd(): Boolean {
        return this is NativeStandardAd
    }

    /**
     * Native Ad.
     */
    @Keep
    data class NativeStandardAd(
        val adId: String,
        val nativeAdView: View,
        val onAdAction: Flow<StorytellerGamAdAction>?,
        val onPlayerAction: (Any?) -> Unit,
        val isVideo: Boolean,
        val onDispose: () -> Unit = { },
        val pageId: String? = null,
        val storyId: String? = null,
        val clipId: String? = null,
        val isCustomControlsEnabled: Boolean? = null,
    ) : StorytellerStandardAd()

    /**
     * Banner Ad.
     */
    @Keep
    data class BannerStandardAd(
        val adId: String,
        val bannerAdView: View,
        val onAdAction: Flow<StorytellerGamAdAction>?,
        val onPlayerAction: (Any?) -> Unit,
        val isVideo: Boolean,
        val onDispose: () -> Unit = { },
    ) : StorytellerStandardAd()
}
