package com.torsano.cliprefactoring.presentation.clip.list

import app.ads.toAdClipModel
import app.clip.screen.BraneTraViewModel
import clip2.ClipModel
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class ClipCacheLoader(
    private val clip: ClipModel,
    private val viewModel: BraneTraViewModel,
    private val previousClip: ClipModel?,
) {

    /**
     * Stores any loaded ad under this clip's id. The id leaves pendingAdIds whether or not an ad
     * came back.
     */
    suspend fun CoroutineScope.invoke() {
        val adPosition = viewModel.loadedAds.size
            .plus(1)

        // The ad for the slot after this clip (the clip the ad follows, its categories and length).
        viewModel.featureFlags.fetchAd(
            StorytellerAdRequestInfo.ClipsAdRequestInfo(
                viewModel.clipKey.collection,
                clip.categories.map { it.name },
                StorytellerAdRequestInfo.ItemInfo(clip.categories, clip.id),
                clip.duration ?: 0,
                adPosition,
            )
        )?.let {
            val adClipModel = it.toAdClipModel(clip.categories)
            // The ad clip's subtitle holds the last seen clip id at load time.
            adClipModel.subtitle = viewModel.lastSeenClipId
            viewModel.loadedAds[clip.id] = adClipModel
            viewModel.applyLoadedAds(clip.id)
        }

        viewModel.pendingAdIds.remove(clip.id)
    }

}

/** Loads the ad that follows [clip] (at [index]; [nextClip] comes after it) into the list, as ClipCacheLoader does. */
internal suspend fun BraneTraViewModel.insertAd(clip: ClipModel, index: Int, nextClip: ClipModel?) =
    coroutineScope { with(ClipCacheLoader(clip, this@insertAd, nextClip)) { invoke() } }
