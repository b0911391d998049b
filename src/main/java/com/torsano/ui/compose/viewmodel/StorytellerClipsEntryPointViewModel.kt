package com.torsano.ui.compose.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.ResultReceiver
import androidx.lifecycle.viewModelScope
import app.clip.feed.BraneTraRepository
import app.clip.mapping.BraneTraMapper
import app.clip.store.InMemoryClipStore
import app.clips2.ClipCacheHolder
import app.clips2.RemoteClipLoader
import bundles.BundleParcelables
import clip2.ClipKey
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import com.torsano.remote.common.ApiException
import com.torsano.remote.common.result.OperationResult
import com.torsano.domain.entities.StorytellerError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tiles.ComposeClipModel
import java.lang.ref.WeakReference

class StorytellerClipsEntryPointViewModel(
    private val remoteClipLoader: RemoteClipLoader,
    private val clipRepository: BraneTraRepository,
    private val clipFilter: ClipCacheHolder,
    private val dataModel: ClipKey,
    private val searchInput: SearchInput?,
    private val listDelegate: StorytellerListViewDelegate,
    autoReloadDelay: Long
) : StorytellerEntryPointViewModel(searchInput, autoReloadDelay) {

    val itemsState: MutableStateFlow<List<ComposeClipModel>> = MutableStateFlow(emptyList())
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val refreshingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val selectionState: MutableStateFlow<ScrollTileModel?> = MutableStateFlow(null)

    override fun reloadData(forceRefresh: Boolean) {
        viewModelScope.launch {
            listDelegate.onDataLoadStarted()

            // The indicator is shown only when a caller has set isRefreshing beforehand.
            if (isRefreshing) refreshingState.value = true

            // Without search input the collection feed is fetched and forceRefresh applies. With a
            // search, forceRefresh is not used.
            val braneTraResult = if (searchInput == null) {
                remoteClipLoader.fetchRemoteClip(
                    ClipKey(collection = dataModel.collection),
                    forceRefresh = forceRefresh
                )
            } else {
                clipRepository.searchClips(searchInput)
            }

            when (braneTraResult) {
                is OperationResult.Success -> {
                    handleLoadResult(braneTraResult.value)
                    loadingState.update { true }
                    isReloading = false
                }
                is OperationResult.Failure -> {
                    when (braneTraResult.error) {
                        is ApiException -> {
                            val clipKey = ClipKey(collection = dataModel.collection)
                            val feedRepository = clipFilter.repository
                            val cache = feedRepository.cache
                            // After an API failure the cached feed for this collection is shown
                            // instead. Viewed flags are re-read from the repository so the chosen
                            // ordering reflects clips watched since caching. With nothing cached,
                            // no result is published and isReloading keeps its current value.
                            val cachedFeed = (cache.store as InMemoryClipStore).clips[clipKey]
                            val orderedFeed = cachedFeed?.let { oldFeed ->
                                val newClips = oldFeed.clips.map {
                                    it.copy(isViewed = feedRepository.isViewed(it.id))
                                }
                                // The ordering rule comes from the cached feed's own flag, not
                                // from this view model.
                                val ordered = if (oldFeed.enableViewedOrdering) {
                                    newClips.sortedWith(BraneTraRepository.viewedLastOrder)
                                } else {
                                    newClips.sortedWith(BraneTraRepository.defaultOrder)
                                }
                                val updatedFeed = oldFeed.withClips(ordered)
                                // The reordered feed is written back so the cache matches what is
                                // displayed.
                                cache.putClip(clipKey, updatedFeed)
                                BraneTraMapper.toBraneTraModel(updatedFeed)
                            }
                            orderedFeed?.let {
                                handleLoadResult(it)
                                isReloading = false
                            }
                        }
                        else -> {
                            // Any non-API failure is reported as ContentNotFoundError with zero
                            // items. The refresh indicator is cleared only if it was turned on.
                            listDelegate.onDataLoadComplete(false, StorytellerError.ContentNotFoundError, 0)
                            if (isRefreshing) {
                                refreshingState.value = false
                                isRefreshing = false
                            }
                            isReloading = false
                        }
                    }
                }
            }
        }
    }

    private val playSelections = ScrollTileResultReceiver(this, listDelegate)

    /**
     * Handles results on the main looper, so state updates happen on the main thread.
     */
    private class ScrollTileResultReceiver(
        viewModel: StorytellerClipsEntryPointViewModel,
        delegate: StorytellerListViewDelegate
    ) : ResultReceiver(Handler(Looper.getMainLooper())) {

        // Weak references stop this receiver from keeping the view model or delegate alive. Once
        // either is collected, that part of the result is dropped.
        private val viewModelRef = WeakReference(viewModel)
        private val delegateRef = WeakReference(delegate)

        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // Result code sent back when the player is dismissed
            if (resultCode != 1001) return
            // Dismissal reaches the delegate even when the bundle is null or the view model is
            // gone.
            delegateRef.get()?.onPlayerDismissed()
            // A bundle without the scroll_tile_model entry throws instead of being ignored.
            resultData?.let { bundle ->
                val parcelable = BundleParcelables.getParcelableCompat(
                    bundle,
                    "scroll_tile_model",
                    ScrollTileModel::class.java
                ) as Parcelable?
                    ?: throw IllegalStateException("Missing parcelable type:ScrollTileModel for key: scroll_tile_model")
                val model = parcelable as ScrollTileModel
                val viewModel = viewModelRef.get() ?: return
                val tileId = model.id
                // A tile at the third position gives 2. A tile missing from the current list gives
                // -1.
                val completedIndex = viewModel.itemsState.value.indexOfFirst { it.tileId == tileId }
                val updatedModel = ScrollTileModel(tileId, if (completedIndex > -1) completedIndex else -1)
                viewModel.selectionState.value = updatedModel
            }
        }
    }
}
