package com.torsano.cliprefactoring.presentation.clip.list

import kotlinx.coroutines.coroutineScope
import clip2.BraneTraModel
import app.clip.screen.BraneTraViewModel
import com.torsano.remote.common.result.OperationResult
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the first or the next page of clips and writes the outcome into the list state.
 */
internal class LoadClipPageAction(
    val viewModel: BraneTraViewModel,
    val searchQuery: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Pending ids are recorded and cleared before the page check, so each batch is recorded
        // once even when no page loads.
        viewModel.releaseManager.recordClipIds(viewModel.pendingClipIds)
        viewModel.pendingClipIds.clear()

        // Only the first page loads unconditionally; later pages need an idle list that can paginate
        if (viewModel.pageCounter.intValue == 0 || viewModel.pageCounter.intValue != 0 && viewModel.uiState.value.canPaginate && viewModel.uiState.value.listState == LoadState.IDLE) {
            // compareAndSet fails if another writer changed the state in between, so the copy is
            // rebuilt from the fresh value until it wins.
            while (true) {
                val uiState = viewModel.uiStateFlow.value
                if (viewModel.uiStateFlow.compareAndSet(
                        uiState, uiState.copy(
                            listState = if (viewModel.pageCounter.intValue == 0) LoadState.LOADING else LoadState.PAGINATING
                        )
                    )
                ) break
            }

            // The first page (counter 0) fetches by currentClipId; later pages pass searchQuery
            // instead.
            val clipId = if (viewModel.pageCounter.intValue > 0) searchQuery else viewModel.currentClipId
            val page = viewModel.pageCounter.intValue
            // The loader gives the whole feed: a later page's own size is what it added.
            val previousClipCount = if (page == 0) 0 else BraneTraViewModel.countVisibleClips(viewModel.uiState.value.braneTra)
            val fetchResult = viewModel.feedRepository.fetchRemoteClip(viewModel.clipKey, clipId, page)

            if (fetchResult is OperationResult.Success<BraneTraModel>) {
                val braneTra = fetchResult.value
                viewModel.clipAnalyticsHolder.visibilityStateRef.value = false
                // Cleared only on success, so a failed first load retries with the same start
                // clip.
                viewModel.currentClipId = null

                val isFetching = BraneTraViewModel.countVisibleClips(braneTra) > 0 || viewModel.pageCounter.intValue == 0

                while (true) {
                    val uiState = viewModel.uiStateFlow.value
                    // A full page means more may follow: with pageSize 20, a page adding 20 clips
                    // keeps paging and 19 stops; no pagingConfig never pages.
                    if (viewModel.uiStateFlow.compareAndSet(
                            uiState, uiState.copy(
                                // The loader gives the whole feed so far (this page merged in).
                                braneTra = braneTra,
                                unViewedClipCount = BraneTraViewModel.countVisibleClips(braneTra),
                                lastUnviewedClipIndex = BraneTraViewModel.lastVisibleIndex(braneTra),
                                isError = false,
                                error = "",
                                isLoading = false,
                                isRefreshing = false,
                                canPaginate = (uiState.pagingConfig != null && BraneTraViewModel.countVisibleClips(braneTra) - previousClipCount >= uiState.pagingConfig.pageSize),
                                listState = LoadState.IDLE,
                                lastPageHadUnviewedClips = isFetching
                            )
                        )
                    ) break
                }

                // The counter advances after the first page and whenever another page is
                // expected, so the last page is never skipped past.
                if (viewModel.uiState.value.canPaginate || page == 0) {
                    viewModel.pageCounter.intValue += 1
                }

                // Ads start once, after the first page succeeds and only if none are loaded yet.
                if (viewModel.pageCounter.intValue == 1 && viewModel.loadedAds.isEmpty()) {
                    viewModel.initAdsForStartClip()
                }
            }

            // The counter is unchanged, so the next call retries the same page; ERROR blocks later
            // pages until listState returns to IDLE.
            if (fetchResult is OperationResult.Failure<*>) {
                viewModel.loggingService.error(
                    "Getting error while updating clip feed: ${fetchResult.error.message ?: ""}",
                    "ClipListViewModel",
                    fetchResult.error
                )

                while (true) {
                    val uiState = viewModel.uiStateFlow.value
                    if (viewModel.uiStateFlow.compareAndSet(
                            uiState, uiState.copy(
                                isError = true,
                                error = fetchResult.error.message ?: "",
                                isLoading = false,
                                isRefreshing = false,
                                listState = LoadState.ERROR
                            )
                        )
                    ) break
                }
            }
        }
    }
}

/**
 * Loads the page after [clipId] (the first page starts at the view model's current clip), as
 * LoadClipPageAction does.
 */
internal suspend fun BraneTraViewModel.loadClipPage(clipId: String?) =
    coroutineScope { LoadClipPageAction(this@loadClipPage, clipId.orEmpty())(this) }
