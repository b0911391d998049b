/*
 * Fetches clip feeds, search results, clip counts and single clips from the authorized clips and
 * search APIs, and maps the DTOs to domain Clip and ClipFeed objects. Every feed request sends the
 * user's custom attributes, passed through p_2.b, together with the current external id.
 * toBraneTra is the single mapping step for feeds: it filters the clips, converts the TTL to
 * milliseconds and reads paging values from the loaded settings. fetchBraneTraIfChanged keeps the
 * last version seen for each offset in feedVersions and throws when the server sends the same
 * version again, unless the call is forced.
 */
package app.clips3

import app.di2.NumberUtils
import app.settings.SettingsRepository2
import app.settings.SettingsRepositoryImpl
import app.storyteller.SearchAuthorizedApiService
import api.response2.getOrThrow
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.remote.clips.ClipAcceptAllPredicate
import com.torsano.remote.common.ApiException
import com.torsano.remote.dtos.ClipDto
import com.torsano.remote.dtos.BraneTraDto
import com.torsano.remote.dtos.CountDto
import com.torsano.ui.search.DateRange
import com.torsano.ui.search.SearchInput
import com.uber.rxdogtag.p_2
import container.AppContainer
import storyteller.prefs.StorytellerDependencies
import java.util.concurrent.CancellationException
import feed.ClipFeed
import repository.ClipRepository

/**
 * Ad and live metadata and adTicket are always null here. A missing title or subtitle text becomes
 * "", a null action falls back to fallbackAction, and missing secondary actions become an empty
 * list.
 */
private fun ClipDto.toClip(isSearch: Boolean): Clip {
    return Clip(
        clipId = clipId,
        externalId = externalId,
        playcardUrl = playcardUrl,
        uri = this.uri,
        thumbnails = Thumbnails(small = thumbnails.small, medium = thumbnails.medium, large = thumbnails.large),
        title = title ?: "",
        liveVideoMetadata = null,
        adMetadata = null,
        likeCount = likesCount,
        likeCountLabel = likeCountLabel,
        deepLink = deepLink,
        shareCount = shareCount,
        shareCountLabel = shareCountLabel,
        author = this.author.name,
        tags = tags,
        isSearchResultClip = isSearch,
        action = (action ?: fallbackAction)?.toAction(false),
        secondaryActions = secondaryActions?.mapNotNull { it.toAction(false) } ?: emptyList(),
        sortOrder = sortOrder,
        categories = categories.map { it.toCategory() },
        isAd = isAd,
        text = subtitle?.text.orEmpty(),
        customAttributes = attributes,
        adTicket = null
    )
}

class ClipRepositoryImpl(
    private val clipsApi: ClipsAuthorizedApiService,
    private val searchApi: SearchAuthorizedApiService,
    private val userAttributes: StorytellerUserAttributes,
    private val userService: StorytellerDependencies,
    private val settingsRepository: SettingsRepository2,
) : ClipRepository {

    // Last seen feed version per offset
    private val feedVersions = HashMap<Int?, String?>();

    /**
     * A ttlSeconds of 30 gives 30000 ms with hasTtl true. A null or 0 TTL gives 0 with hasTtl
     * false.
     */
    private fun toBraneTra(dto: BraneTraDto): ClipFeed {
        val acceptAll = ClipAcceptAllPredicate
        val braneTraTtl = dto.ttlSeconds?.times(1000L) ?: 0L

        // The cast requires settingsRepository to be a SettingsRepositoryImpl, and any other
        // implementation throws ClassCastException here.
        val settings = (settingsRepository as SettingsRepositoryImpl).loadSettings()
        val clipPagingConfig = settings?.clipPagingConfig
        // If settings are null or paging is disabled, both pageSize and prefetchDistance are 0.
        val pageSize = if (clipPagingConfig?.enabled == true) clipPagingConfig.pageSize else 0
        val prefetchDistance = if (clipPagingConfig?.enabled == true) clipPagingConfig.prefetchDistance else 0


        // Clips pass through ClipAcceptAllPredicate before mapping. Each kept clip is marked as a
        // search result when dto.isSearch is true, and a null isSearch counts as false.
        val filtered = dto.clips.filter { acceptAll(it) }
        val clips = filtered.map { it.toClip(dto.isSearch ?: false) }

        // A missing hasMore is taken as true. itemCount is parsed from the DTO's count text, and
        // autoplay is always enabled.
        return ClipFeed(
            id = dto.id,
            braneTraName = dto.name,
            clips = clips,
            cursor = dto.cursor,
            hasTtl = braneTraTtl != 0L,
            ttl = braneTraTtl,
            totalCount = dto.total,
            offset = dto.offset,
            autoplayEnabled = true,
            pageSize = pageSize,
            prefetchDistance = prefetchDistance,
            itemCount = NumberUtils.parseCount(dto.countText),
            isSearch = dto.isSearch ?: false,
            hasMore = dto.hasMore ?: true
        )
    }

    /**
     * A null input sends an empty query, sort and date filter, and the sort order is always
     * "descending". DateRange.ALL is sent as "all", and any other range sends its own value.
     */
    override suspend fun searchClips(input: SearchInput?): ClipFeed {
        val search = input?.query.orEmpty()
        val sortBy = input?.filter?.sortOrder?.serializedValue ?: ""
        val datePosted = input?.filter?.datePosted?.let {
            when (it) {
                DateRange.ALL -> "all"
                else -> it.value
            }
        } ?: ""

        val customAttrs = p_2.b(userAttributes.getCustomAttributes())
        val extraId = userService.getCurrentExternalId()

        return toBraneTra(
            searchApi.search(
                search = search,
                sortBy = sortBy,
                sortOrder = "descending",
                datePosted = datePosted,
                clientAttributes = customAttrs,
                extraUserId = extraId,
            )
        )
    }

    /**
     * The page argument is sent to the API as the feed offset.
     */
    override suspend fun fetchBraneTra(feed: String?, page: Int?, sortOrder: String?): ClipFeed {
        val customAttrs = p_2.b(userAttributes.getCustomAttributes())
        val externalId = userService.getCurrentExternalId()
        return toBraneTra(
            clipsApi.fetchFeed(
                feedId = feed,
                clientAttributes = customAttrs,
                extraUserId = externalId,
                offset = page,
                sortOrder = sortOrder,
            ).getOrThrow(BraneTraDto.EMPTY)
        )
    }

    /**
     * Any failure but a cancellation is logged and yields 0, so callers cannot tell it from an
     * empty feed.
     */
    override suspend fun fetchClipsCount(feed: String?): Int {
        // The count arrives as text and is parsed by NumberUtils, the same parser toBraneTra uses
        // for itemCount.
        return try {
            val customAttrs = p_2.b(userAttributes.getCustomAttributes())
            val externalId = userService.getCurrentExternalId()
            
            val countDto = clipsApi.fetchClipsCount(
                feedId = feed,
                clientAttributes = customAttrs,
                extraUserId = externalId,
            ).getOrThrow(CountDto())
            
            NumberUtils.parseCount(countDto.count)
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation propagating, so it is never turned into a
            // count of 0.
            if (e is CancellationException) throw e
            AppContainer.instance().logger.get()
                .error("Error fetching clips count", "Storyteller", e)
            0
        }
    }

    override suspend fun fetchClipById(clipId: String?, isSearchResultClip: Boolean): Clip? {
        // A null clip DTO gives null, and otherwise the clip is mapped with the caller's search
        // flag.
        return clipsApi.getClip(clipId).getOrThrow<ClipDto?>(null)?.toClip(isSearchResultClip)
    }

    override suspend fun fetchBraneTraIfChanged(
        force: Boolean,
        feed: String?,
        offset: Int?,
        sortOrder: String?
    ): ClipFeed {
        val customAttrs = p_2.b(userAttributes.getCustomAttributes())
        val externalId = userService.getCurrentExternalId()
        val feedDto = clipsApi.fetchFeedIfChanged(
            feedId = feed,
            clientAttributes = customAttrs,
            extraUserId = externalId,
            offset = offset,
            sortOrder = sortOrder,
        ).getOrThrow(BraneTraDto.EMPTY)

        // A forced call stores the received version and returns the feed even when the version has
        // not changed.
        if (force) {
            feedVersions[offset] = feedDto.version
            return toBraneTra(feedDto)
        }

        val cachedVersion = feedVersions[offset]

        // If offset 0 was last seen at version "v1" and the server sends "v1" again, this throws.
        // A different version is stored and the mapped feed is returned.
        if (cachedVersion == feedDto.version) {
            throw ApiException("The clip feed has not been updated")
        }

        feedVersions[offset] = feedDto.version
        return toBraneTra(feedDto)
    }


    /**
     * Calls clipsApi.fetchClip, not getClip, and returns the raw DTO without mapping it to a Clip.
     */
    suspend fun fetchClipDto(clipId: String): ClipDto? =
        clipsApi.fetchClip(clipId).getOrThrow(null)
}
