/*
 * Serializable app settings bundling share method, ad source and config, sharing texts, search and
 * caption flags, theme, clip paging and a followFrom value. Callers must pass shareMethod,
 * adSource, sharingInstructions, adConfig, theme and followFrom to the constructor, since those
 * have no defaults; theme is nullable yet must still be given, even as null.
 */
package com.torsano.domain.settings.entities

import com.torsano.data.settings.theme.SettingsTheme
import kotlinx.serialization.Serializable

@Serializable
data class Settings(
    val shareMethod: ShareMethod,
    val adSource: AdSource,
    val sharingInstructions: SharingInstructions,
    val adConfig: AdConfiguration,
    val enableSearch: Boolean = false,
    val enableCaptionsInClips: Boolean = false,
    val enableCaptionsInStories: Boolean = false,
    val theme: SettingsTheme?,
    val clipPagingConfig: ClipPagingConfig = ClipPagingConfig(),
    val followFrom: String
) {
    companion object {
        /**
         * Fallback instance with link sharing, no ads, every flag off, default sub-objects, a
         * non-null theme and followFrom set to "integratingApp".
         */
        val DEFAULT = Settings(
            shareMethod = ShareMethod.LINK,
            adSource = AdSource.NoAds,
            sharingInstructions = SharingInstructions(),
            adConfig = AdConfiguration(),
            enableSearch = false,
            enableCaptionsInClips = false,
            enableCaptionsInStories = false,
            theme = SettingsTheme(),
            clipPagingConfig = ClipPagingConfig(),
            followFrom = "integratingApp"
        )
    }
}
