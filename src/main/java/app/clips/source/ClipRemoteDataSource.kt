/*
 * Fetches clip feeds and single clips from the clips API and turns the responses into BraneTra
 * feeds and Clip entities. Every paged or search request sends the user's custom attributes and
 * current external id. Any failed result is unwrapped into an ApiException, so callers see either
 * data or a throw. The last feed fetched for each collection is kept in lastFeeds, which
 * fetchBraneTraIfChanged can return without a request. A clip is marked viewed only when its feed
 * turns on viewed ordering and clipCache.viewedIds holds its id.
 */
package app.clips.source

import app.clip.remote.ClipApi
import app.clips.model.BraneTra
import clipcache.ClipCache
import com.torsano.cliprefactoring.data.remote.response.clip.BraneTraResponse
import com.torsano.cliprefactoring.data.remote.response.clip.ClipResponse
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.remote.common.ApiException
import com.torsano.remote.common.result.OperationResult
import com.torsano.ui.search.DateRange
import com.torsano.ui.search.SearchInput
import java.util.concurrent.ConcurrentHashMap
import storyteller.prefs.StorytellerDependencies

/**
 * The clips feeds as the clips API serves them, for the current user (external id and custom
 * attributes on every request). A failed request throws ApiException.
 */
class ClipRemoteDataSource(
    private val api: ClipApi,
    private val userAttributes: StorytellerUserAttributes,
    private val userService: StorytellerDependencies,
    private val clipCache: ClipCache,
) {
    /** The last feed fetched for each collection. */
    private val lastFeeds = ConcurrentHashMap<String, BraneTra>()

    /**
     * Requests page 0 just to read its total; a response without a total counts as 0.
     */
    suspend fun fetchClipsCount(collectionId: String): Int =
        fetchPage(collectionId, 0).total ?: 0

    suspend fun searchClips(searchInput: SearchInput): BraneTra {
        val filter = searchInput.filter
        // DateRange.ALL is sent as "all", any other range as its value, and the search order's
        // name is sent lowercased.
        val response = api.searchClips(
            searchInput.query,
            filter.sortOrder.serializedValue,
            filter.searchOrder.name.lowercase(),
            if (filter.datePosted == DateRange.ALL) "all" else filter.datePosted.value,
            userAttributes.getCustomAttributes().toMap(),
            userService.currentExternalId(),
        )
        // Search results are not stored in lastFeeds, so fetchBraneTraIfChanged never returns
        // them.
        return response.getOrThrow().toBraneTra()
    }

    suspend fun fetchBraneTra(collectionId: String?, page: Int, pageCursor: String?): BraneTra {
        // A feed without a collection has nothing to fetch.
        collectionId ?: return BraneTra.EMPTY
        // The feed is stored only after a successful fetch; a throw leaves the collection's
        // earlier feed in place.
        return fetchPage(collectionId, page).toBraneTra().also { lastFeeds[collectionId] = it }
    }

    /** With useLocalData, the feed fetched last for the collection is used while there is one. */
    suspend fun fetchBraneTraIfChanged(
        useLocalData: Boolean,
        collectionId: String?,
        page: Int,
        pageCursor: String?,
    ): BraneTra {
        val cached = collectionId?.let { lastFeeds[it] }
        // For example, with useLocalData and collection "a" fetched before, the stored feed comes
        // back with no request; otherwise a fresh fetch runs and replaces it.
        if (useLocalData && cached != null) return cached
        return fetchBraneTra(collectionId, page, pageCursor)
    }

    /**
     * isEnabled stands in for the feed's viewed ordering, so it decides whether the clip can be
     * marked viewed.
     */
    suspend fun fetchClipById(id: String, isEnabled: Boolean): Clip? =
        (api.getClip(id) as OperationResult<ClipResponse>).getOrThrow().toClip(isEnabled)

    private suspend fun fetchPage(collectionId: String, page: Int): BraneTraResponse =
        api.getPagedClips(
            collectionId,
            userAttributes.getCustomAttributes().toMap(),
            userService.currentExternalId(),
            page,
            null,
        ).getOrThrow()

    /**
     * Casts the API result to OperationResult, unwraps it and casts the value to BraneTraResponse;
     * a value of another type throws ClassCastException.
     */
    private fun Any?.getOrThrow(): BraneTraResponse = (this as OperationResult<*>).getOrThrow() as BraneTraResponse

    /**
     * A Failure with no message, and any other result subtype, both throw with the fallback text.
     */
    private fun <T> OperationResult<T>.getOrThrow(): T = when (this) {
        is OperationResult.Success -> value
        is OperationResult.Failure -> throw ApiException(error.message ?: "clips request failed")
        else -> throw ApiException("clips request failed")
    }

    /** isEnabled is the feed's viewed ordering: its clips are marked viewed when the user saw them. */
    private fun BraneTraResponse.toBraneTra(): BraneTra {
        // A missing flag counts as off, so none of the feed's clips is marked viewed.
        val viewedOrdering = enableViewedOrdering ?: false
        return BraneTra(clips.map { it.toClip(viewedOrdering) }, viewedOrdering, feedTitle)
    }

    /**
     * Null title and subtitle URL become empty strings, and secondary actions that map to null are
     * dropped.
     */
    private fun ClipResponse.toClip(viewedOrdering: Boolean) = Clip(
        id = id,
        externalId = externalId,
        playcardUri = playcardUrl,
        uri = url,
        thumbnails = Thumbnails(thumbnails.small, thumbnails.medium, thumbnails.large),
        title = title.orEmpty(),
        likeCount = likeCount,
        shareCount = shareCount,
        sortOrder = sortOrder,
        deepLink = shareDeepLink,
        navigableCategories = navigableCategories,
        supportsNavigation = supportsNavigation,
        primaryAction = primaryAction?.toAction(false),
        secondaryActions = secondaryActions.mapNotNull { it.toAction(false) },
        duration = duration,
        isLive = isLive,
        isViewed = viewedOrdering && id in clipCache.viewedIds,
        subtitleUrl = subtitleUrl.orEmpty(),
        metadata = metadata,
    )
}
