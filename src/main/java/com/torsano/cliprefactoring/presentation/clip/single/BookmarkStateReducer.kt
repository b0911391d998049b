/*
 * Reduces a ClipActionsState by setting isBookmarked from whether the view model's clip id is
 * among the cached bookmarked clip ids; every other field passes through copy unchanged.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import clipstate.ClipActionsState
import app.clip.state.ClipViewModel

class BookmarkStateReducer(
    private val clipViewModel: ClipViewModel,
) : (ClipActionsState) -> ClipActionsState {

    override fun invoke(scope: ClipActionsState): ClipActionsState {
        val clipTrackingStore = clipViewModel.clipTrackingStore
        val clipId = clipViewModel.clip.id
        val isBookmarked = clipTrackingStore.repository.dataSource.cache.bookmarkedClipIds.contains(clipId)
        return scope.copy(isBookmarked = isBookmarked)
    }
}
