/*
 * Loads clip feeds from the remote data source into the in-memory data source's state flows, and
 * reports progress through the fetch event emitter. The fetch reads the collection id and cached
 * search input that callers have already stored in memory. It then merges the response into the
 * kept feed, assigns ad positions and rebuilds the like and share state maps. The TV flow stores
 * its collection id first, runs one fetch, then streams the kept feed, so its output follows every
 * later fetch too.
 */
package app.clips.repo

import android.content.Context
import app.clips.data.ClipsRepository as ClipRepository
import app.clips.di.ClipPositionHelper.Companion.assignPositions
import app.clips.model.BraneTra
import app.clips.model.ClipLikeState
import app.clips.model.ClipShareState
import app.clips.source.ClipInMemoryDataSource
import app.clips.source.ClipRemoteDataSource
import dispatcher.DispatcherProvider
import app.di2.LoadingEvent
import app.di2.FetchEventEmitter
import logging.LoggingService
import app.stories.StatusRepository
import app.clip.remote.DownloadApi
import app.storyteller.ads.StorytellerDelegateProvider
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.settings.entities.ClipAdsConfiguration
import com.torsano.remote.common.ApiException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException

internal class ClipRepositoryImpl(

    private val clipsRemoteDataSource: ClipRemoteDataSource,

    private val clipsInMemoryDataSource: ClipInMemoryDataSource,

    clipsPrefsDataSource: ClipsPrefsDataSource,

    storytellerDelegateProvider: StorytellerDelegateProvider,

    internal val loggingService: LoggingService,

    private val fetchEventEmitter: FetchEventEmitter,

    internal val ioDispatcher: CoroutineDispatcher,

    mainDispatcher: DispatcherProvider,

    context: Context,

    private val statusRepo: StatusRepository,

    internal val apiService: DownloadApi
) : ClipRepository {

    internal val cacheDir: File = context.cacheDir

    /**
     * Duplicate ids are counted once, and an empty list gives 0; for ["a", "b", "a"] the count is
     * fetch("a") + fetch("b").
     */
    override suspend fun fetchClipsCount(collectionIdList: List<String>): Int {

        return collectionIdList.distinct().sumOf {

            clipsRemoteDataSource.fetchClipsCount(collectionId=it)
        }
    }

    /**
     * The TV clips screen's feed of [collectionId]: the collection becomes the one kept in memory and
     * is fetched, then the kept feed is emitted after every change, with its title. The feed's
     * settings are not kept: the TV feed gets none (no auto reload).
     */
    fun braneTra(collectionId: String): Flow<app.ads2.BraneTra> = flow {
        clipsInMemoryDataSource.collectionId.value = collectionId
        // This runs after the id is stored because the fetch reads the collection id from memory;
        // stateLoading true selects the full fetch unless a search input is cached.
        fetchBraneTra(forceRefresh = true, useLocalData = false, stateLoading = true, null, null)
        emitAll(clipsInMemoryDataSource.braneTra.map { feed ->
            app.ads2.BraneTra(feed.feedTitle, null, feed.clips, false, false, 0L, null, false, true, false)
        })
    }

    override suspend fun fetchBraneTra(

        forceRefresh: Boolean,

        useLocalData: Boolean,

        stateLoading: Boolean,

        fetchCollectionId: String?,
        fetchCollectionCallBack : (suspend (Boolean)->Unit)?
    ): BraneTra {

        // A LoadingEvent is emitted first on every call, before any network work.
        fetchEventEmitter.events.emit(LoadingEvent)

        // No page cursor is passed for this request
        val pageCursor: String? = null

        val collectionId = clipsInMemoryDataSource.collectionId.value

        val searchInput = clipsInMemoryDataSource.cachedSearchInput.value

        val cachedBraneTra = clipsInMemoryDataSource.braneTra.value

        // Only the fetch-if-changed branch can set this.
        var requestedClip: Clip? = null

        // This stays false when any exception is thrown before the assignment below, so the
        // callback and the final completion event see the failure.
        var success = false

        val contentClipsResponse: BraneTra = try {

            // The source is chosen in this order: a cached search input wins, then a full fetch
            // when stateLoading is set, otherwise a fetch that may reuse local data.
            val braneTra = if (searchInput != null) {

                clipsRemoteDataSource.searchClips(searchInput)

            } else if (stateLoading) {

                clipsRemoteDataSource.fetchBraneTra(collectionId, 0, pageCursor)

            } else {
                val changedBraneTra = clipsRemoteDataSource.fetchBraneTraIfChanged(useLocalData, collectionId, 0, pageCursor)

                if (fetchCollectionId != null) {
                    // The id is removed from the status repository's requested set whenever one is
                    // given, even if it is not a UUID and no fetch follows.
                    statusRepo.requestedClipIds.remove(fetchCollectionId)
                }

                // A requested clip id missing from the feed is fetched on its own
                if (!fetchCollectionId.isNullOrEmpty()) {
                    val isUuid = try {
                        UUID.fromString(fetchCollectionId)
                        true
                    } catch (e: IllegalArgumentException) {
                        false
                    }
                    // The single fetch happens only for an id that parses as a UUID and is missing
                    // from the returned clips.
                    if (isUuid && changedBraneTra.clips.firstOrNull { it.id == fetchCollectionId } == null) {
                        requestedClip = try {
                            clipsRemoteDataSource.fetchClipById(fetchCollectionId, changedBraneTra.isEnabled)
                        } catch (ex: CancellationException) {
                            throw ex
                        } catch (ex: Exception) {
                            loggingService.error("Error fetching clip by id $fetchCollectionId", "Storyteller", ex)
                            null
                        }
                    }
                }

                changedBraneTra
            }

            success = true

            braneTra

        } catch (ex: ApiException) {

            // An API failure keeps the cached feed and reports a completion with success true and
            // the cached clip count, while success stays false.
            fetchEventEmitter.emitFetchStoriesComplete(success = true, null, cachedBraneTra.clips.size)

            cachedBraneTra

        } catch (ex: Exception) {

            // Cancellation must propagate rather than turn into an empty feed.
            if (ex is CancellationException) {
                throw ex
            }

            val message = if (searchInput != null) {

                "Error fetching clip feed for search query $searchInput"

            } else {

                "Error fetching clip feed for collection $collectionId"
            }

            loggingService.error(message, "Storyteller", ex)

            fetchEventEmitter.emitFetchStoriesComplete(success = false, StorytellerError.ContentNotFoundError, 0)

            BraneTra.EMPTY
        }

        // With pageCursor always null here, this block runs on every call, even for an empty
        // response.
        if (contentClipsResponse.clips.isNotEmpty() || pageCursor == null) {

            val clips = contentClipsResponse.clips.toMutableList()
            // The requested clip goes to index 0, and distinctBy keeps the first occurrence of
            // each id, so the requested copy takes precedence.
            requestedClip?.let { clips.add(0, it) }

            val newFeed = contentClipsResponse.copy(clips = clips.distinctBy { it.id })
            val newClips = newFeed.clips

            clipsInMemoryDataSource.braneTra.update { current ->
                if (newClips.isEmpty()) {
                    // An empty response replaces the whole kept feed, clips included.
                    newFeed
                } else {
                    // A forced refresh discards the current clips and clears pending items;
                    // otherwise new clips come first and replace current clips with the same id.
                    val mergedClips = if (forceRefresh) {
                        clipsInMemoryDataSource.pendingItems.update { emptyList() }
                        newClips
                    } else {
                        (newClips + current.clips).distinctBy { it.id }
                    }
                    val mergedFeed = newFeed.copy(clips = mergedClips)

                    val settings = clipsInMemoryDataSource.settingsProvider.settingsRepository.getSettings()
                    val adSourceOrdinal = settings.adSource.ordinal
                    var feedClips = mergedFeed.clips
                    // Positions are assigned only for ad source ordinals 1 and 2: a null clips
                    // configuration uses frequency 1 and initial index 0, a BetweenClips one uses
                    // its own values, and any other configuration leaves the clips as they are.
                    if (adSourceOrdinal == 1 || adSourceOrdinal == 2) {
                        val clipAdsConfiguration = settings.adConfig.clipsConfiguration
                        if (clipAdsConfiguration == null) {
                            feedClips = assignPositions(1, 0, feedClips)
                        } else if (clipAdsConfiguration is ClipAdsConfiguration.BetweenClips) {
                            feedClips = assignPositions(
                                clipAdsConfiguration.frequency,
                                clipAdsConfiguration.initialIndex,
                                feedClips
                            )
                        }
                    }
                    mergedFeed.copy(clips = feedClips)
                }
            }

            // A fresh Any never equals the previous value, so observers are notified even when the
            // feed value is unchanged.
            clipsInMemoryDataSource.feedUpdateTrigger.value = Any()

            // Local overrides win over server values, and entries for these ids replace earlier
            // ones in the map. Only clips from this response are added, not the whole merged feed.
            clipsInMemoryDataSource.likeStates.update { current ->
                current + newClips.associate { clip ->
                    val clipId = clip.id
                    val likeStatusStore = clipsInMemoryDataSource.likeStatusStore
                    val isLiked = likeStatusStore.likedOverrides[clipId] ?: clip.didLike
                    val likeCount = likeStatusStore.likeCountOverrides[clip.id] ?: clip.likeCount
                    clipId to ClipLikeState(clipId, isLiked, likeCount, clip.likeCountText)
                }
            }

            clipsInMemoryDataSource.shareStates.update { current ->
                current + newClips.associate { clip ->
                    val clipId = clip.id
                    // A stored share count override takes precedence over the clip's own count.
                    val shareCount = clipsInMemoryDataSource.shareStatusStore.shareCountOverrides[clipId] ?: clip.shareCount
                    clipId to ClipShareState(clipId, shareCount, clip.shareCountText)
                }
            }
        }

        // The callback receives false after an API failure as well, because success is never set
        // on that path.
        fetchCollectionCallBack?.invoke(success)

        // The success event carries the response size, not the size of the merged feed.
        if (success) fetchEventEmitter.emitFetchStoriesComplete(success = true, null, contentClipsResponse.clips.size)

        return contentClipsResponse
    }

}
