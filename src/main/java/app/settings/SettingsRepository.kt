/*
 * Fetches settings for the current external id and turns the SettingsDto into a domain Settings.
 * getSettings makes one suspending API call, then maps the ad source, share method, sharing texts,
 * ad placement and feature flags in turn. The flags and paging values get fixed defaults when the
 * features block or one of its fields is null. Ad placement runs through getAdsConfiguration,
 * which returns an empty AdConfiguration as soon as the ad source is NoAds.
 */
package app.settings

import storyteller.prefs.StorytellerDependencies
import storyteller.settingsapi.SettingsAuthorizedApiService
import api.response2.getOrThrow

import com.torsano.domain.settings.entities.AdConfiguration
import com.torsano.domain.settings.entities.ClipAdsConfiguration
import com.torsano.domain.settings.entities.ClipPagingConfig
import com.torsano.domain.settings.entities.ClipSharingInstructions
import com.torsano.domain.settings.entities.PollSharingInstructions
import com.torsano.domain.settings.entities.Settings
import com.torsano.domain.settings.entities.SharingInstructions
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.domain.settings.entities.AdSource
import com.torsano.remote.dtos.AdSourceDto
import com.torsano.remote.dtos.ClipSharingInstructionsDto
import com.torsano.remote.dtos.PollSharingInstructionsDto
import com.torsano.remote.dtos.SettingsDto
import com.torsano.remote.dtos.SharingInstructionsDto
import com.torsano.remote.dtos.StoryAdsFrequencyDto

import app.extensions.orFalse
import app.extensions.orZero

class SettingsRepository(
    val settingsAuthorizedApiService: SettingsAuthorizedApiService,
    val userService: StorytellerDependencies,
) {
    /**
     * The !! makes a null result from getOrThrow throw NullPointerException here, so all the
     * mapping below works on a non-null DTO.
     */
    suspend fun getSettings(): Settings {
        val response = settingsAuthorizedApiService.fetchSettings(userService.currentExternalId())
        val settingsDto = response.getOrThrow<SettingsDto>(SettingsDto())!!

        // This when is used as an expression, so it must cover every AdSourceDto constant. A new
        // constant will not compile until it gets a branch here.
        val adSource = when (settingsDto.adSource) {
            AdSourceDto.NoAds -> AdSource.NoAds
            AdSourceDto.IntegratingApp -> AdSource.IntegratingApp
            AdSourceDto.Storyteller -> AdSource.Storyteller
        }

        // valueOf matches by constant name and throws IllegalArgumentException if the DTO's name
        // has no ShareMethod counterpart.
        val shareMethod = ShareMethod.valueOf(settingsDto.shareMethod.name)
        val sharingInstructions = settingsDto.sharingInstructions
            .mapSharing()

        val configuration = settingsDto.getAdsConfiguration(adSource)
        val featuresDto = settingsDto.features
        // If features is null, every flag below becomes false and the paging and follow values
        // fall back to their defaults.
        val searchEnabled = featuresDto?.searchEnabled ?: false
        val captionsInClipsEnabled = featuresDto?.captionsInClipsEnabled ?: false
        val reactionsEnabled = featuresDto?.captionsInStoriesEnabled ?: false
        val pagingConfigDto = featuresDto?.clipPaging
        // Paging falls back to 20 items and a distance of 5 when not configured.
        val pagingConfig = ClipPagingConfig(
            pagingConfigDto?.pageSize ?: 20,
            pagingConfigDto?.prefetchDistance ?: 5,
            pagingConfigDto?.enabled.orFalse()
        )
        // Defaults to "integratingApp" when either features or followFrom is null.
        val followFrom = featuresDto?.followFrom ?: "integratingApp"

        val theme = settingsDto.theme

        return with(settingsDto) {
            Settings(
                shareMethod,
                adSource,
                sharingInstructions,
                configuration,
                searchEnabled,
                captionsInClipsEnabled,
                reactionsEnabled,
                theme,
                pagingConfig,
                followFrom,
            )
        }
    }

    /**
     * With NoAds this returns the no-argument AdConfiguration without reading adConfiguration.
     * With any other source it builds the story and clip parts separately, and either part can be
     * null.
     */
    private fun SettingsDto.getAdsConfiguration(adSource: AdSource): AdConfiguration {
        if (adSource == AdSource.NoAds) return AdConfiguration()

        val betweenStoriesDto = adConfiguration.storyAds
        val betweenClipsDto = adConfiguration.clipAds

        val storyAdsConfig = if (betweenStoriesDto != null) {
            when (betweenStoriesDto.frequency) {
                StoryAdsFrequencyDto.BetweenStories ->
                    StoryAdsConfiguration.BetweenStories

                StoryAdsFrequencyDto.BetweenStoriesAndPages ->
                    StoryAdsConfiguration.BetweenStoriesAndPages(
                        betweenStoriesDto.interval,
                        betweenStoriesDto.pageInterval,
                        betweenStoriesDto.offset.orZero()
                    )

                StoryAdsFrequencyDto.BetweenPages ->
                    StoryAdsConfiguration.BetweenPages(
                        betweenStoriesDto.interval,
                        betweenStoriesDto.offset.orZero()
                    )

                // A frequency of None gives null, the same result as a missing storyAds block.
                StoryAdsFrequencyDto.None -> null
            }
        } else {
            null
        }

        // Null when clipAds is absent. Otherwise its frequency is passed on as is and its
        // initialIndex goes through orZero.
        val storyAdsBetweenClips = betweenClipsDto?.let {
            ClipAdsConfiguration.BetweenClips(
                it.frequency,
                it.initialIndex.orZero()
            )
        }

        return AdConfiguration(
            storyAdsConfig,
            storyAdsBetweenClips
        )
    }

    private fun PollSharingInstructionsDto.map() : PollSharingInstructions {
        return PollSharingInstructions(
            this.unanswered ,
            this.answered ,
            this.emailUnanswered ,
            this.emailAnswered
        )
    }

    private fun ClipSharingInstructionsDto.map() : ClipSharingInstructions {
        return ClipSharingInstructions(
            this.defaultText ,
            this.email
        )
    }

    /**
     * poll is always mapped, clips only when present, and quiz is passed on unchanged.
     */
    private fun SharingInstructionsDto.mapSharing() : SharingInstructions {
        return SharingInstructions(
            this.default,
            this.email,
            this.poll.map() ,
            this.quiz ,
            this.clips?.map()
        )
    }
}
