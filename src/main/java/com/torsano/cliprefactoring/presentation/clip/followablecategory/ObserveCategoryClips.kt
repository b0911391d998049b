/*
 * Keeps the follow flag in the view model state in step with the clip state provider.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import app.followable.ClipFollowableCategoryViewModel
import app.clips2.ClipStateProvider
import kotlinx.coroutines.flow.update

internal suspend fun ObserveCategoryClips(viewModel: ClipFollowableCategoryViewModel, clipStateProvider: ClipStateProvider) {
    // A category without an external id returns at once and collects nothing.
    val externalId = viewModel.category.externalId ?: return
    // collect suspends until the flow ends or the caller's coroutine is cancelled; each emitted
    // value replaces isFollowed in the state.
    clipStateProvider
        .observeClips(externalId)
        .collect { followed -> viewModel.state.update { it.copy(isFollowed = followed) } }
}
