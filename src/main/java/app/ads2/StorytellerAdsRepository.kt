/*
 * Obtains ads for stories, and for pages within stories, and turns them into Ad entities.
 * fetchStoryAds and fetchPageAds call the remote data source directly, log null results and
 * exceptions, and map the returned DTO. The load methods instead hand this repository, the request
 * and a continuation to fetcher objects run inside a coroutineScope. The public id sets and job
 * fields are mutable state that callers and those fetchers, which receive this repository, can
 * read and update. mapAd is the common converter for StorytellerAd entities.
 */
package app.ads2

import ads.StorytellerAdFormat
import ads.Ad
import app.storyteller.gam.AdContextHolder
import com.torsano.data.StorytellerAdsFetchError
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.ActionType
import com.torsano.remote.dtos.ActionTypeDto
import com.torsano.remote.dtos.StorytellerAdDto
import app.storyteller.ads.AdCacheSource
import app.storyteller.ads.StorytellerAdRemoteDataSource
import app.storyteller.ads.StorytellerDelegateProvider
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation
import com.torsano.data.PageAdsFetcher
import com.torsano.data.PageGamAdFetcher
import com.torsano.data.StoryAdsFetcher
import com.torsano.data.StoryGamAdFetcher
import com.torsano.domain.ads.ports.StorytellerModule
import logging.Logger

class StorytellerAdsRepository(
    val adsContextProvider: AdContextHolder,
    val scope: CoroutineScope,
    private val storytellerAdRemoteDataSource: StorytellerAdRemoteDataSource,
    private val storytellerDelegateProvider: StorytellerDelegateProvider,
    val modulesProvider: AdCacheSource,
    val logger: Logger,
) : StoryAdsRepository {
    private val adIds = mutableSetOf<String>()
    /**
     * Ids of stories for which fetchStoryAds produced an Ad; a null response or a thrown exception
     * adds nothing.
     */
    val storyAdIds = mutableSetOf<String>()
    private val seenAdIds = mutableSetOf<String>()
    /**
     * Ids of pages for which fetchPageAds produced an Ad, filled the same way as storyAdIds.
     */
    val pageAdIds = mutableSetOf<String>()

    /** Stories marked for an ad after them (StoryAdTracker) and those whose ad was requested. */
    val shownStoryIds = mutableSetOf<String>()
    val requestedStoryIds = mutableSetOf<String>()

    /** Pages marked for an ad after them, those marked for none, and those whose ad was requested. */
    val adRequesterPageIds = mutableSetOf<String>()
    val nonAdRequesterPageIds = mutableSetOf<String>()
    val requestedPageIds = mutableSetOf<String>()

    var pageAdJob: Job? = null
    var storyAdJob: Job? = null

    /**
     * Returns null both when the data source returns null and when it throws. In either case one
     * error is logged and the story id isn't recorded. The mapped ad carries no page id.
     */
    suspend fun fetchStoryAds(
        story: Story,
        storyAdRequestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    ): Ad? {
        val storytellerAd = try {
            // also keeps the null result while logging it, so a null response and a caught
            // exception both end as a null storytellerAd.
            storytellerAdRemoteDataSource.fetchStoriesAd(storyAdRequestInfo).also {
                if (it == null) {
                    logger.error(
                        "Error fetching page storyteller ads (null)",
                        "Storyteller",
                        StorytellerAdsFetchError.INSTANCE
                    )
                }
            }
        } catch (e: Exception) {
            logger.error("Error fetching page storyteller ads", "Storyteller", e)
            null
        }
        return storytellerAd?.let { mapDtoToAd(it, storyAdRequestInfo, null) }?.also {
            storyAdIds.add(story.id)
        }
    }

    /** Asks the app's ad modules in turn for a page ad; [continuation] gets the first ad or null. */
    suspend fun loadGamPageAd(page: Page, modules: List<StorytellerModule>, continuation: Continuation<Ad?>, requestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo, story: Story) =
        coroutineScope { PageGamAdFetcher(this@StorytellerAdsRepository, page, modules, continuation, requestInfo, story)(this) }

    /**
     * As in each load method, coroutineScope returns only after every coroutine the fetcher starts
     * in this scope has finished, and a failure in one of them cancels the others.
     */
    suspend fun loadGamStoryAd(story: Story, modules: List<StorytellerModule>, continuation: Continuation<Ad?>, requestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo) =
        coroutineScope { StoryGamAdFetcher(this@StorytellerAdsRepository, story, modules, continuation, requestInfo)(this) }

    /** Asks the Storyteller delegate (the integrating app) for a page or story ad. */
    suspend fun loadClientPageAd(requestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo, page: Page, continuation: Continuation<Ad?>) =
        coroutineScope { PageAdsFetcher(this@StorytellerAdsRepository, requestInfo, page, continuation)(this) }

    suspend fun loadClientStoryAd(requestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo, story: Story, continuation: Continuation<Ad?>) =
        coroutineScope { StoryAdsFetcher(this@StorytellerAdsRepository, requestInfo, story, continuation)(this) }

    /**
     * Takes the same path as fetchStoryAds, but the ad carries the page id, and success records
     * the page id in pageAdIds instead of a story id.
     */
    suspend fun fetchPageAds(
        page: Page,
        storyAdRequestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    ): Ad? {
        val storytellerAd = try {
            storytellerAdRemoteDataSource.fetchStoriesAd(storyAdRequestInfo).also {
                if (it == null) {
                    logger.error(
                        "Error fetching page storyteller ads (null)",
                        "Storyteller",
                        StorytellerAdsFetchError.INSTANCE
                    )
                }
            }
        } catch (e: Exception) {
            logger.error("Error fetching page storyteller ads", "Storyteller", e)
            null
        }
        return storytellerAd?.let { mapDtoToAd(it, storyAdRequestInfo, page) }?.also {
            pageAdIds.add(page.id)
        }
    }

    /**
     * Each call draws a fresh random UUID as the ad's own id, separate from dto.id, so mapping one
     * DTO twice yields two different ids. A missing action becomes an empty url, text and store id
     * with ActionTypeDto.NONE. The flag after the second dto.url is true only for non-empty action
     * text: an empty string or no action both give false.
     */
    private fun mapDtoToAd(
        dto: StorytellerAdDto,
        storyAdRequestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
        page: Page?,
    ): Ad {
        val action = dto.action
        // Unlisted parameters keep the constructor's defaults
        return Ad(
            UUID.randomUUID().toString(),
            dto.id,
            storyAdRequestInfo.itemInfo.contentId ?: "",
            page?.id,
            dto.advertiserName,
            dto.type,
            action?.url ?: "",
            action?.text ?: "",
            dto.duration,
            dto.url,
            "",
            dto.trackingPixels.map { it.toEntity() },
            action?.type ?: ActionTypeDto.NONE,
            action?.storeId ?: "",
            dto.url,
            !action?.text.isNullOrEmpty(),
            storyAdRequestInfo.adIndex,
            adFormat = StorytellerAdFormat,
            sheetSize = action?.sheetSize,
        )
    }

    /**
     * Treats the ad as a page ad exactly when page is non-null. It falls back to ActionType.WEB
     * when the ad has no action or the action has no type.
     */
    internal fun mapStorytellerAd(
        ad: StorytellerAd,
        storyAdRequestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
        page: Page?,
        categories: List<StorytellerCategory>,
    ): Ad {
        val actionType = ad.storytellerAdAction?.type ?: ActionType.WEB
        return mapAd(
            ad,
            page != null,
            storyAdRequestInfo.itemInfo.contentId,
            page?.id,
            actionType,
            categories,
            storyAdRequestInfo.adIndex,
        )
    }

    /**
     * The page id survives only when isPageAd is true and is otherwise dropped even if given.
     * Unlike mapDtoToAd, the action flag here is true for any non-null text, so an empty string
     * counts. A missing advertiser name or playcard URL becomes an empty string. The standard ad
     * fills the native slot only if it is native and the banner slot only if it is a banner; any
     * other kind leaves both null.
     */
    fun mapAd(
        ad: StorytellerAd,
        isPageAd: Boolean,
        contentId: String?,
        pageId: String?,
        actionType: ActionType,
        categories: List<StorytellerCategory>,
        adIndex: Int,
    ): Ad {
        // A fresh random id on every call, independent of ad.id, as in mapDtoToAd.
        val id = UUID.randomUUID().toString()
        return Ad(
            id,
            ad.id,
            contentId ?: "",
            if (isPageAd) pageId else null,
            ad.advertiserName ?: "",
            ad.type,
            ad.storytellerAdAction?.urlOrStoreId ?: "",
            ad.storytellerAdAction?.text,
            ad.duration,
            ad.url,
            "",
            ad.trackingPixels.map { it.toEntity() },
            ActionType.toDto(actionType),
            ad.storytellerAdAction?.urlOrStoreId ?: "",
            ad.playcardUrl ?: "",
            ad.storytellerAdAction?.text != null,
            adIndex,
            emptyList(),
            ad.standardAd as? StorytellerStandardAd.NativeStandardAd,
            ad.standardAd as? StorytellerStandardAd.BannerStandardAd,
            ad.adFormat,
            ad.googleResponseId,
            ad.advertiserName ?: "",
            ad.storytellerAdAction?.sheetSize,
            categories,
        )
    }

    companion object
}
