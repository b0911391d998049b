/*
 * Prepares and then streams the clip feed for a TV collection. When a call finds no collection id
 * in the cache, it stores the view model's id and starts a fetch, but it refuses if the cache is
 * locked. It then collects the feed through a filter, a state mapper and a handler that lead back
 * into the view model.
 */
package com.torsano.ui.tv

import analytics.BraneTraHandler
import app.clips.ClipsCache
import app.clips4.ClipFilterCollector
import app.clips4.ClipStateMapper
import app.clips4.ClipViewModel
import com.torsano.cache.clips.CollectionAlreadySetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.clips.repo.ClipRepositoryImpl

class ClipTvCollectionLoader(private val viewModel: ClipViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.clipRepository.value as ClipRepositoryImpl

        // If no collection is set yet, set it first and refresh the clips
        if ((repository.cache as ClipsCache).collectionIdFlow.value.isEmpty()) {
            val collectionId = viewModel.collectionId
            val cache = repository.cache as ClipsCache
            if (collectionId.isNotEmpty()) {
                // compareAndSet(true, true) only checks whether the collection is already locked
                if (cache.collectionLocked.compareAndSet(true, true)) {
                    // A locked cache aborts here with both the requested and the current id,
                    // before the flow is touched.
                    throw CollectionAlreadySetException(collectionId, cache.collectionIdFlow.value)
                }
                cache.collectionIdFlow.update { collectionId.trim() }
            }

            val clipsRefresh =
                viewModel.clipsRefresh.value.clipsRepository as ClipRepositoryImpl

            // Runs only on the empty-id path, so a later call with a collection already set skips
            // straight to collecting.
            clipsRefresh.fetchBraneTra(true, true, false, null, null)
        }

        // Start collecting the feed after the refresh
        viewModel.feedLazy.value.collect(ClipFilterCollector(ClipStateMapper(BraneTraHandler(viewModel, 18))))
    }
}
