/*
 * Decides whether a page inside a story gets an ad and fetches it from the source named in the
 * settings. requestPageAd loads settings, then takes one of three paths. It uses a GAM path when
 * the integrating app's ad cache holds ads, a client-side path for the integrating app otherwise,
 * or a direct Storyteller fetch. Callback-style loaders are bridged into suspend calls with
 * suspendCoroutine. The repository's single pageAdJob slot keeps only the latest page-ad load
 * running. isPageAdEligible gates all three paths.
 */
package app.ads.usecase

import ads.Ad
import app.ads.usecase.BetweenPagesAdsChecker
import app.ads.usecase.StoryAdsLoaderFactory
import app.ads.usecase.StoryAdsRepoHolderH
import app.ads.usecase.StoryAdsStateFactory
import app.ads2.StorytellerAdsRepository
import app.settings.SettingsRepository2
import app.settings.SettingsRepositoryImpl
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import com.torsano.domain.settings.entities.StoryAdsConfiguration.BetweenPages
import com.torsano.domain.settings.entities.StoryAdsConfiguration.BetweenStoriesAndPages
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class PageAdUseCase(
    private val settingsRepository: SettingsRepository2,
    private val noAdUseCase: NoAdUseCase,
    private val clientPageAdUseCase: StoryAdsLoaderFactory,
    private val shouldRequestAdForPageUseCase: BetweenPagesAdsChecker,
    private val storytellerPageAdUseCase: StoryAdsRepoHolderH,
    private val gamRepositoryHolder: GamRepositoryHolder,
    private val gamPageAdUseCase: StoryAdsStateFactory,
) {
    /**
     * Returns null when the config rules the page out, when the source is neither IntegratingApp
     * nor Storyteller, or when a loader resumes with null. The suspending paths finish only once
     * the launched loader resumes the continuation.
     */
    suspend fun requestPageAd(
        story: Story,
        page: Page,
        currentPageIndex: Int,
        categoryIds: List<String>,
    ): Ad? {
        // The cast requires the settings repository to be a SettingsRepositoryImpl; any other
        // implementation throws ClassCastException.
        val settings = (settingsRepository as SettingsRepositoryImpl).loadSettings()
        val adSource = settings.adSource
        val adsConfiguration = settings.adConfig.storyAdsConfig

        // GAM with a non-empty ad cache is handled in this block, which checks the story ads
        // config first. A null or empty cache falls through.
        if (adSource == AdSource.IntegratingApp && gamRepositoryHolder.adCacheSource.cachedAds?.isNotEmpty() == true) {
            if (!isPageAdEligible(adsConfiguration, page)) {
                return null
            }
            val requestInfo = buildRequestInfo(story, categoryIds, currentPageIndex)
            val repository = gamPageAdUseCase.storyAdsRepository as StorytellerAdsRepository
            // Resumed by the launched request; a newer request cancels the previous one.
            return suspendCoroutine<Ad?> { continuation ->
                repository.requestedPageIds.add(page.id)
                // The page id is recorded as requested before this check, so it stays recorded
                // even when there are no ad units. The units come from the repository's
                // modulesProvider, not from the cache checked in the gate above, so they can still
                // be null here.
                val adUnits = repository.modulesProvider.cachedAds
                if (adUnits == null) {
                    continuation.resume(null)
                } else {
                    // Launched in the repository's own scope rather than as a child of the caller,
                    // so the caller stays suspended until loadGamPageAd resumes the continuation
                    // it is handed.
                    val job = repository.scope.launch {
                        repository.loadGamPageAd(page, adUnits, continuation, requestInfo, story)
                    }
                    // The new job is launched before the old one is cancelled and replaced, so
                    // pageAdJob always refers to the newest load.
                    repository.pageAdJob?.cancel()
                    repository.pageAdJob = job
                }
            }
        }

        // Reached by IntegratingApp when the GAM cache is null or empty, and by Storyteller; other
        // sources skip this check and end as null below.
        if ((adSource == AdSource.IntegratingApp || adSource == AdSource.Storyteller) &&
            !isPageAdEligible(adsConfiguration, page)
        ) {
            return null
        }

        return when (adSource) {
            AdSource.IntegratingApp -> {
                val requestInfo = buildRequestInfo(story, categoryIds, currentPageIndex)
                val repository = clientPageAdUseCase.storyAdsRepository as StorytellerAdsRepository
                // Resumed by the launched request; a newer request cancels the previous one.
                suspendCoroutine<Ad?> { continuation ->
                    val job = repository.scope.launch {
                        repository.loadClientPageAd(requestInfo, page, continuation)
                    }
                    repository.pageAdJob?.cancel()
                    repository.pageAdJob = job
                }
            }

            // Calls fetchPageAds directly, with no continuation or pageAdJob bookkeeping.
            AdSource.Storyteller -> {
                val requestInfo = buildRequestInfo(story, categoryIds, currentPageIndex)
                (storytellerPageAdUseCase.storyAdsRepository as StorytellerAdsRepository)
                    .fetchPageAds(page, requestInfo)
            }

            else -> null
        }
    }

    /**
     * Example: BetweenPages gives true without consulting the checker; BetweenStoriesAndPages
     * gives whatever shouldShowAd(page) returns; any other config, including null, gives false,
     * although shouldShowAd is still evaluated first.
     */
    private fun isPageAdEligible(adConfig: StoryAdsConfiguration?, page: Page): Boolean {
        val isBetweenPageAd = adConfig is BetweenPages

        return (isBetweenPageAd || shouldRequestAdForPageUseCase.shouldShowAd(page)) &&
                (adConfig is BetweenStoriesAndPages || isBetweenPageAd)
    }

    /**
     * placement is the placementDto code of the story category whose externalId equals the first
     * category id, or an empty string otherwise. Example: categoryIds [news, sport] and a story
     * category news with code X give placement X, with currentPageIndex passed through unchanged.
     */
    private fun buildRequestInfo(
        story: Story,
        categoryIds: List<String>,
        currentPageIndex: Int,
    ) = StorytellerAdRequestInfo.StoriesAdRequestInfo(
        placement = story.categories.find { it.externalId == categoryIds.firstOrNull() }
            ?.placementDto?.code
            ?: "",
        categories = categoryIds,
        currentPageIndex = currentPageIndex,
        itemInfo = StorytellerAdRequestInfo.ItemInfo(
            categories = story.categories,
            contentId = story.id,
        )
    )
}
