/*
 * Describes the settings payload decoded with kotlinx.serialization: the ad source, share method,
 * sharing texts and ad configuration fall back to defaults, while the features and theme blocks
 * stay null when absent. Nested classes hold the ad-configuration, feature and clip-paging blocks.
 */
package com.torsano.remote.dtos

import com.torsano.data.settings.theme.SettingsTheme
import kotlinx.serialization.Serializable

/** The settings the server sends for the API key. Missing blocks take their defaults. */
@Serializable
data class SettingsDto(
    val adSource: AdSourceDto = AdSourceDto.NoAds,
    val shareMethod: ShareMethodDto = ShareMethodDto.LINK,
    val sharingInstructions: SharingInstructionsDto = SharingInstructionsDto(),
    val adConfiguration: AdConfigurationDto = AdConfigurationDto(),
    val features: FeaturesDto? = null,
    val theme: SettingsTheme? = null,
) {
    /**
     * Both ad blocks are optional, and a null one means the payload left it out.
     */
    @Serializable
    data class AdConfigurationDto(
        val storyAds: StoryAdsDto? = null,
        val clipAds: ClipAdsConfigurationDto? = null,
    )

    /** An ad every interval stories, or every pageInterval pages, starting after offset. */
    @Serializable
    data class StoryAdsDto(
        val frequency: StoryAdsFrequencyDto = StoryAdsFrequencyDto.None,
        val interval: Int = 0,
        val pageInterval: Int = 0,
        val offset: Int? = null,
    )

    /**
     * Feature flags default to off when a key is missing; clip paging and followFrom stay null.
     */
    @Serializable
    data class FeaturesDto(
        val searchEnabled: Boolean = false,
        val captionsInClipsEnabled: Boolean = false,
        val captionsInStoriesEnabled: Boolean = false,
        val clipPaging: ClipPagingDto? = null,
        val followFrom: String? = null,
    )

    /**
     * Every paging field is nullable, so null here means the server did not set it, which is
     * distinct from zero or false.
     */
    @Serializable
    data class ClipPagingDto(
        val pageSize: Int? = null,
        val prefetchDistance: Int? = null,
        val enabled: Boolean? = null,
    )
}
