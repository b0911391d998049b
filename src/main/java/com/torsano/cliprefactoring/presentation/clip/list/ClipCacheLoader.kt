package com.torsano.cliprefactoring.presentation.clip.list

import app.ads.toAdClipModel
import app.clip.screen.BraneTraViewModel
import clip2.ClipModel
import kotlinx.coroutines.CoroutineScope

class ClipCacheLoader(
    private val clip: ClipModel,
    private val viewModel: BraneTraViewModel,
    private val previousClip: ClipModel?,
) {

    /**
     * Stores any loaded ad under this clip's id. The id leaves pendingAdIds whether or not an ad
     * came back.
     */
    suspend fun CoroutineScope.invoke() {
        clip.durationSeconds = viewModel.loadedAds.size
            .plus(1)

        viewModel.featureFlags.loadAd(
            clip,
            viewModel.clipKey.collection,
            previousClip,
        )?.let {
            val adClipModel = it.toAdClipModel(clip.categories)
            // The ad clip's subtitle holds the last seen clip id at load time.
            adClipModel.subtitle = viewModel.lastSeenClipId
            viewModel.loadedAds[clip.id] = adClipModel
            viewModel.refreshClipsWithAds(clip.id)
        }

        viewModel.pendingAdIds.remove(clip.id)
    }

}
