/*
 * Loads an ad for one list slot and turns it into an ad clip anchored to the last seen clip. It
 * then stores that clip in loadedAds and clears the slot from pendingAdIds.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel
import admapping.AdMapper
import clip2.ClipModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.saveClipToCache(
    current: ClipModel,
    index: Int,
    viewModel: BraneTraViewModel,
    clip: ClipModel
         ) {
            // Example: a regular clip at index 2 gets 3, while an ad clip at index 2 keeps 2.
            current.initialized = if (!current.isAd) index + 1 else index
            // The count is taken before this ad is stored, so 2 loaded ads give 3.
            current.durationSeconds = viewModel.loadedAds.size + 1
            val ad = viewModel.featureFlags.loadAd(current,
                viewModel.clipKey.collectionId, clip)
            if (ad != null) {
                val event = AdMapper.toClip(ad, current.categories)

                // Keep ad clips anchored to the currently viewed real clip.
                event.subtitle = viewModel.lastSeenClipId
                viewModel.loadedAds[current.id] = event
                BraneTraViewModel.insertLoadedAd(viewModel, current.id)
            }
            // This runs whether or not an ad came back, so a null load still frees the pending id.
            viewModel.pendingAdIds.remove(current.id)
        }
