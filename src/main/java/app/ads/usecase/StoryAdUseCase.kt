/*
 * Decides whether a story gets an ad and fetches it, following the page flow but using storyAdJob
 * and requestedStoryIds. requestStoryAd tries the GAM path first, when the integrating app's ad
 * cache holds ads. Otherwise it uses the client-side path for the integrating app or a direct
 * Storyteller fetch. Story ids added to requestedStoryIds on the GAM path are later moved to
 * shownStoryIds by StoryAdTracker.
 */
package app.ads.usecase

import ads.Ad
import app.ads.usecase.StoryAdsCounterFactory
import app.ads.usecase.StoryAdsFilter
import app.ads.usecase.StoryAdsRepoHolderB
import app.ads.usecase.StoryAdsSyncFactory
import app.ads2.StorytellerAdsRepository
import app.settings.SettingsRepository2
import app.settings.SettingsRepositoryImpl
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import com.torsano.domain.settings.entities.StoryAdsConfiguration.BetweenPages
import com.torsano.domain.settings.entities.StoryAdsConfiguration.BetweenStories
import com.torsano.domain.settings.entities.StoryAdsConfiguration.BetweenStoriesAndPages
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class StoryAdUseCase(
    private val settingsRepository: SettingsRepository2,
    private val noAdUseCase: NoAdUseCase,
    private val adsBetweenStoriesUseCase: StoryAdsCounterFactory,
    private val shouldRequestAdForStoryUseCase: StoryAdsFilter,
    private val storytellerAdsBetweenStoriesUseCase: StoryAdsRepoHolderB,
    private val gamRepositoryHolder: GamRepositoryHolder,
    private val gamStoryAdUseCase: StoryAdsSyncFactory,
) {
    /**
     * Returns null when eligibility fails, when the source is unhandled, or when a loader resumes
     * with null; the suspending paths wait until the launched loader resumes the continuation.
     */
    suspend fun requestStoryAd(
        story: Story,
        currentPageIndex: Int,
        categoryIds: List<String>,
    ): Ad? {
        // The cast requires the settings repository to be a SettingsRepositoryImpl; any other
        // implementation throws ClassCastException.
        val settings = (settingsRepository as SettingsRepositoryImpl).loadSettings()
        val adSource = settings.adSource
        val adsConfiguration = settings.adConfig.storyAdsConfig

        // GAM with a non-empty ad cache returns from this block, null when the config refuses a
        // story ad. A null or empty cache falls through.
        if (adSource == AdSource.IntegratingApp && gamRepositoryHolder.adCacheSource.cachedAds?.isNotEmpty() == true) {
            if (!isStoryAdEligible(adsConfiguration, story)) {
                return null
            }
            val requestInfo = buildRequestInfo(story, categoryIds, currentPageIndex)
            val repository = gamStoryAdUseCase.storyAdsRepository as StorytellerAdsRepository
            // Resumed by the launched request; a newer request cancels the previous one.
            return suspendCoroutine<Ad?> { continuation ->
                repository.requestedStoryIds.add(story.id)
                // The story id is already marked as requested at this point. The units come from
                // modulesProvider, not from the cache checked in the gate, so a null here resumes
                // at once with no ad.
                val adUnits = repository.modulesProvider.cachedAds
                if (adUnits == null) {
                    continuation.resume(null)
                } else {
                    val job = repository.scope.launch {
                        repository.loadGamStoryAd(story, adUnits, continuation, requestInfo)
                    }
                    // The new load starts before the previous storyAdJob is cancelled, so the slot
                    // always holds the latest story-ad request.
                    repository.storyAdJob?.cancel()
                    repository.storyAdJob = job
                }
            }
        }

        // Reached by IntegratingApp when the GAM cache is null or empty, and by Storyteller; other
        // sources go straight to the null branch.
        if ((adSource == AdSource.IntegratingApp || adSource == AdSource.Storyteller) &&
            !isStoryAdEligible(adsConfiguration, story)
        ) {
            return null
        }

        return when (adSource) {
            AdSource.IntegratingApp -> {
                val requestInfo = buildRequestInfo(story, categoryIds, currentPageIndex)
                val repository = adsBetweenStoriesUseCase.storyAdsRepository as StorytellerAdsRepository
                // Resumed by the launched request; a newer request cancels the previous one.
                suspendCoroutine<Ad?> { continuation ->
                    val job = repository.scope.launch {
                        repository.loadClientStoryAd(requestInfo, story, continuation)
                    }
                    repository.storyAdJob?.cancel()
                    repository.storyAdJob = job
                }
            }

            // Calls fetchStoryAds directly, with no continuation or storyAdJob bookkeeping.
            AdSource.Storyteller -> {
                val requestInfo = buildRequestInfo(story, categoryIds, currentPageIndex)
                (storytellerAdsBetweenStoriesUseCase.storyAdsRepository as StorytellerAdsRepository)
                    .fetchStoryAds(story, requestInfo)
            }

            else -> null
        }
    }

    /**
     * BetweenStories (matched by equality) and BetweenPages (matched by type) both give true.
     * BetweenStoriesAndPages defers to isAdEligible(story), and null or any other config gives
     * false. Example: a BetweenPages config passes here without consulting the filter.
     */
    private fun isStoryAdEligible(adConfig: StoryAdsConfiguration?, story: Story): Boolean {
        return when (adConfig) {
            BetweenStories -> true

            is BetweenStoriesAndPages -> {
                shouldRequestAdForStoryUseCase.isAdEligible(story)
            }

            is BetweenPages -> true
            else -> false
        }
    }

    /**
     * Same placement rule as the page use case: the code of the category matching the first
     * category id, or an empty string.
     */
    private fun buildRequestInfo(
        story: Story,
        categoryIds: List<String>,
        currentPageIndex: Int
    ) = StorytellerAdRequestInfo.StoriesAdRequestInfo(
        placement = story.categories.find { it.externalId == categoryIds.firstOrNull() }
            ?.placementDto?.code
            ?: "",
        categories = categoryIds,
        currentPageIndex = currentPageIndex,
        itemInfo = StorytellerAdRequestInfo.ItemInfo(
            categories = story.categories,
            contentId = story.id
        ),
    )
}
