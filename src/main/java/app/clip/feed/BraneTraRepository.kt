/*
 * Turns clip API responses into feed entities and keeps the shared clip cache and category follows
 * in step with them. loadClips picks the following or paged endpoint by key type, sorts each page,
 * may put a requested clip in front on the first page, and merges later pages into the feed cached
 * under that key, while handing the caller only the new page. The response conversions get
 * containsViewedClips, so each clip's viewed flag comes from the cache's viewedIds. followCategory
 * and unfollowCategory either edit the cached followedCategories map (and may call the remote
 * endpoint) or delegate to the followable-category source, chosen by the settings' followFrom
 * value.
 */
package app.clip.feed

import attributes.UserAttributes as UserAttributesRepository
import clipcache.ClipCache
import categories.CategoryLimitRule
import categories.CategorySettings
import cacheholder.ClipCacheHolder
import app.clip.remote.ClipApi
import app.di2.ClipUserAttributes
import app.tornerix.ClipDataSource
import app.settings.SettingsRepositoryImpl
import app.extensions.orFalse
import clip.ClipEntity
import clip.BraneTraEntity
import clip2.ClipKey
import layout.SecondaryClipState
import com.torsano.Storyteller
import com.torsano.cliprefactoring.data.remote.request.FollowCategoryRequest
import com.torsano.cliprefactoring.data.remote.response.clip.toEntity
import com.torsano.remote.common.result.OperationResult
import com.torsano.ui.search.DateRange
import com.torsano.ui.search.SearchInput
import com.torsano.cliprefactoring.data.remote.response.FollowCategoryStatusResponse
import com.torsano.cliprefactoring.data.remote.response.clip.BraneTraResponse
import com.torsano.cliprefactoring.data.remote.response.clip.ClipResponse
import kotlinx.coroutines.flow.update
import storyteller.prefs.StorytellerDependencies

/**
 * Implements ClipDataSource over the remote API and the cache holder, whose store keeps per-key
 * feeds, viewed ids and followed categories.
 */
class BraneTraRepository(
    private val remoteDataSource: ClipApi,
    private val cacheDataSource: ClipCacheHolder,
    private val userAttributes: UserAttributesRepository,
    private val userService: StorytellerDependencies,
    private val settingsRepository: SettingsRepositoryImpl,
    private val followableCategoryDataSource: ClipUserAttributes
) : ClipDataSource {
    /** The clip cache this repository stores the feeds in (the clip screens read it under this name). */
    val cacheHolder: ClipCacheHolder get() = cacheDataSource

    /**
     * Page 0 starts a fresh feed for the key; clipId, when given, names a clip the caller wants in
     * the feed. The returned Success carries only this page's sorted clips, while the cache keeps
     * the merged list.
     */
    override suspend fun loadClips(
        page: Int,
        clipsKey: ClipKey,
        clipId: String?,
        shouldRefresh: Boolean
    ): OperationResult<BraneTraEntity> {
        // The custom attributes and external user id are read on every call and forwarded to
        // whichever endpoint is chosen.
        val proxy = userAttributes.getCustomAttributes()
        val userId = userService.currentExternalId()
        // Following keys (the clips screen's second tab) call the collection's following endpoint;
        // collection keys call the paged endpoint directly with the key's categoryId.
        val response = (if (clipsKey.type == SecondaryClipState) remoteDataSource.getFollowingClips(
                clipsKey.collection, proxy, userId, page, clipsKey.categoryId
            ) else remoteDataSource.getPagedClips(
                clipsKey.collection,
                proxy,
                userId,
                page,
                clipsKey.categoryId
            )) as OperationResult<BraneTraResponse>

        return when (response) {
            is OperationResult.Success<BraneTraResponse> -> {
                val feed = response.value
                // The first page replaces whatever feed was cached for this key, so nothing from
                // an earlier session carries over.
                if (page == 0) {
                    cacheDataSource.store.clipFeeds.remove(clipsKey)
                }

                val entity = feed.getClipsEntity(this::containsViewedClips)

                // An empty later page is returned as is and leaves the cache untouched; an empty
                // first page still goes on, so the cache is reset to it (plus any prepended clip).
                if (entity.clips.isEmpty() && page != 0) {
                    OperationResult.Success(entity)
                } else {
                    // With viewed ordering on, unviewed clips come before viewed ones inside this
                    // page; otherwise the page keeps plain sortOrder.
                    val sortComparator = if (entity.enableViewedOrdering) {
                        viewedLastOrder
                    } else {
                        defaultOrder
                    }
                    val newClips = entity.clips
                        .toList()
                        .sortedWith(sortComparator)
                        .toMutableList()

                    if (!clipId.isNullOrEmpty()) {
                        // The requested clip is fetched separately only on the first page and only
                        // when the page lacks it; it goes to index 0 so the feed opens on it. If
                        // the fetch yields no value, the page is used without it.
                        if (newClips.all { it.id != clipId } && page == 0) {
                            val refreshedClip = (remoteDataSource.getClip(clipId) as OperationResult<ClipResponse>).valueOrNull
                            if (refreshedClip != null) {
                                newClips.add(
                                    0,
                                    refreshedClip.toEntity(feed.enableViewedOrdering.orFalse(), this::containsViewedClips)
                                )
                            }
                        }
                    }
                    // Page 0 takes the new clips as the whole feed; later pages are merged into
                    // the cached list for the same key.
                    val clips = if (page == 0) {
                        newClips
                    } else run {
                        val enableViewedOrdering = entity.enableViewedOrdering
                        val currentClips = cacheDataSource.store.clipFeeds[clipsKey]?.clips.orEmpty()

                        if (!clipId.isNullOrEmpty()) {
                            val targetIndex = currentClips.indexOfFirst {
                                it.id == clipId
                            }

                            // When the requested clip is already cached, the merge is anchored
                            // after it instead of over the whole list.
                            if (targetIndex >= 0) {
                                val mergedClips = ArrayList<ClipEntity>()
                                val startIndex = targetIndex + 1
                                // Cached clips that follow the requested clip
                                val clipsAfterTarget = if (startIndex < currentClips.size) {
                                    currentClips.subList(startIndex, currentClips.size)
                                } else {
                                    emptyList()
                                }

                                // This index is relative to clipsAfterTarget, so it is shifted by
                                // startIndex below.
                                val truncatedIndex = clipsAfterTarget.indexOfLast {
                                    !it.isViewed
                                }

                                // Example: cached A,B,C,D with target B (index 1) gives startIndex
                                // 2; if C is unviewed and D viewed, truncatedIndex is 0 and
                                // insertIndex is 3, giving A,B,C, new unviewed, D, new viewed.
                                if (enableViewedOrdering && truncatedIndex >= 0) {
                                    // Unviewed new clips go right after the last unviewed cached clip,
                                    // viewed new clips go to the end
                                    val insertIndex = startIndex + truncatedIndex + 1
                                    val (unviewedClips, viewedClips) = newClips.partition { !it.isViewed }
                                    mergedClips.addAll(currentClips.subList(0, insertIndex))
                                    mergedClips.addAll(unviewedClips)
                                    if (insertIndex < currentClips.size) {
                                        mergedClips.addAll(currentClips.subList(insertIndex, currentClips.size))
                                    }
                                    mergedClips.addAll(viewedClips)
                                } else {
                                    // With viewed ordering off, or no unviewed clip after the
                                    // target, the new page is simply appended.
                                    mergedClips.addAll(currentClips)
                                    mergedClips.addAll(newClips)
                                }
                                // Returning from run here skips the general merge below, which
                                // does not look at the target.
                                return@run mergedClips.toList()
                            }
                        }

                        if (enableViewedOrdering) {
                            val lastUnviewedIndex = currentClips.indexOfLast {
                                !it.isViewed
                            }
                            // If every cached clip is viewed (or the cache is empty), the whole
                            // new page goes in front.
                            if (lastUnviewedIndex < 0) {
                                (newClips + currentClips).toList()
                            } else {
                                val (unviewedClips, viewedClips) = newClips.partition { !it.isViewed }
                                val mergedClips = ArrayList<ClipEntity>()
                                // Example: cached U1,V1,V2 gives lastUnviewedIndex 0 and
                                // insertIndex 1, so the result is U1, new unviewed, V1, V2, new
                                // viewed.
                                val insertIndex = lastUnviewedIndex + 1
                                mergedClips.addAll(currentClips.subList(0, insertIndex))
                                mergedClips.addAll(unviewedClips)
                                if (insertIndex < currentClips.size) {
                                    mergedClips.addAll(currentClips.subList(insertIndex, currentClips.size))
                                }
                                mergedClips.addAll(viewedClips)
                                mergedClips.toList()
                            }
                        } else {
                            // Without viewed ordering a later page follows the cached clips.
                            (currentClips + newClips).toList()
                        }
                    }

                    // The cache gets the merged list, but the caller receives only this page, so
                    // callers append it themselves.
                    cacheDataSource.store.clipFeeds[clipsKey] = entity.withClips(clips)
                    OperationResult.Success(entity.withClips(newClips))
                }
            }
            else -> OperationResult.Failure((response as OperationResult.Failure<*>).error)
        }
    }

    /**
     * Search uses the same viewed lookup but never reads or writes the feed cache.
     */
    override suspend fun searchClips(
        input: SearchInput
    ): OperationResult<BraneTraEntity> {
        val proxy = userAttributes.getCustomAttributes()
        val userId = userService.currentExternalId()
        // Positional, in ClipApi's order (query, sorting, order, timeWindow, attributes, userId), as
        // ClipRemoteDataSource.searchClips passes them.
        val response = remoteDataSource.searchClips(
            input.query,
            input.filter.sortOrder.serializedValue,
            input.filter.searchOrder.name.lowercase(),
            if (input.filter.datePosted == DateRange.ALL) {
                "all"
            } else {
                // Every range other than ALL is sent as its own value; ALL is sent as the literal
                // all.
                input.filter.datePosted.value
            },
            proxy,
            userId
        ) as OperationResult<BraneTraResponse>

        return when (response) {
            is OperationResult.Success<BraneTraResponse> -> {
                val feed = response.value
                val entity = feed.getClipsEntity(this::containsViewedClips)
                // toList gives the output its own copy of the clip list.
                val output = entity.withClips(entity.clips.toList())
                OperationResult.Success(output)
            }
            else -> OperationResult.Failure((response as OperationResult.Failure<*>).error)
        }
    }

    override suspend fun followCategory(id: String, category: String?) {
        // A null category is stored and sent under the empty name.
        val categoryName = category.orEmpty()

        if ((settingsRepository as SettingsRepositoryImpl).getSettings().followFrom == "storyteller") {
            // update swaps in a changed copy of the map; collecting ids in a set means following
            // the same id twice keeps one entry.
            cacheDataSource.store.followedCategories.update { followed ->
                followed.toMutableMap().also { map ->
                    map[categoryName] = (map[categoryName]?.toMutableSet() ?: mutableSetOf()).also {
                        it.add(id)
                    }.toList()
                }
            }

            // The remote follow is sent only when the remote viewing store is enabled and a user
            // id exists; the local map is updated either way.
            if (Storyteller.enabledRemoteViewingStore.get()) {
                val userId = userService.currentExternalId()
                if (userId != null) {
                    remoteDataSource.follow(
                        userId,
                        FollowCategoryRequest(
                            category = category.orEmpty(),
                            categoryId = id
                        )
                    )
                }
            }
        } else {
            followableCategoryDataSource.add(id)
        }

        val attributes = userAttributes
        // User attributes record the follow only when a category name was given.
        if (categoryName.isNotEmpty()) {
            attributes.addFollowedCategory(id)
        }
    }

    override suspend fun fetchClip(clipId: String): OperationResult<ClipEntity> {
        return when (val response = remoteDataSource.getClip(clipId) as OperationResult<ClipResponse>) {
            is OperationResult.Success<ClipResponse> -> OperationResult.Success(
                response.value.toEntity(false, this::containsViewedClips)
            )
            else -> OperationResult.Failure((response as OperationResult.Failure<*>).error)
        }
    }

    /**
     * Converts the server's per-category follow status into limit rules.
     */
    override suspend fun getCategoryFollowStatus(): OperationResult<CategorySettings> {
        val proxy = userAttributes.getCustomAttributes()
        val response = remoteDataSource.canFollow(proxy) as OperationResult<FollowCategoryStatusResponse>

        return when (response) {
            is OperationResult.Success<FollowCategoryStatusResponse> -> {
                val status = response.value
                val followSettings = CategorySettings(
                    categoriesStatuses = status.categories
                        ?.mapValues { (_, value) ->
                            CategoryLimitRule(
                                isUnlimited = !(value.enabled ?: true),
                                limitKey = value.limit?.toString()
                            )
                        }
                )
                OperationResult.Success(followSettings)
            }
            else -> OperationResult.Failure((response as OperationResult.Failure<*>).error)
        }
    }

    /**
     * Viewed state is only what the cache holds, so clips viewed elsewhere count as unviewed until
     * their ids land in viewedIds.
     */
    override fun containsViewedClips(clipId: String): Boolean {
        return cacheDataSource.store.viewedIds.contains(clipId)
    }

    override suspend fun unfollowCategory(
        id: String,
        category: String?
    ) {
        val categoryName = category.orEmpty()

        if ((settingsRepository as SettingsRepositoryImpl).getSettings().followFrom == "storyteller") {
            // Removing the last id drops the category key entirely; an unknown category leaves the
            // map as it was.
            cacheDataSource.store.followedCategories.update { followed ->
                followed.toMutableMap().also { map ->
                    val ids = map[categoryName]?.toMutableSet()
                    ids?.remove(id)
                    if (ids != null && ids.isEmpty()) {
                        map.remove(categoryName)
                    } else if (ids != null) {
                        map[categoryName] = ids.toList()
                    }
                }
            }

            // As in followCategory, the remote call needs both the enabled flag and a user id.
            if (Storyteller.enabledRemoteViewingStore.get()) {
                val userId = userService.currentExternalId()
                if (userId != null) {
                    remoteDataSource.unfollow(userId, categoryName, id)
                }
            }
        } else {
            followableCategoryDataSource.remove(
                id = id
            )
        }

        val attributes = userAttributes
        if (categoryName.isNotEmpty()) {
            attributes.removeFollowedCategory(id)
        }
    }

    companion object {
        /**
         * Ascending sortOrder, the feed's own order.
         */
        val defaultOrder: Comparator<ClipEntity> = compareBy { it.sortOrder }
        /**
         * Unviewed clips sort first because false orders before true. Ties are broken by the feed's
         * sort order (this version's clips carry no progress or createdAt). sortedWith is stable,
         * so full ties keep feed order.
         */
        val viewedLastOrder: Comparator<ClipEntity> = compareBy<ClipEntity> { it.isViewed }
            .then(compareBy<ClipEntity> { it.sortOrder })
    }
}
