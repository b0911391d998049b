/*
 * Runs when the viewer reaches a clip. When ads are shown between clips, it may start loading an
 * ad for the current position. Whenever the clip is in the current list, it also queues image
 * loads for the clips around it through the view model's image prefetcher.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.lifecycle.viewModelScope
import app.clip.screen.BraneTraViewModel
import app.di2.NumberUtils
import clip2.ClipModel
import coil.request.ImageRequest
import com.torsano.domain.settings.entities.ClipAdsConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ClipPrefetchAction(
    private val viewModel: BraneTraViewModel,
) : (ClipModel, ClipModel) -> Unit {
    override fun invoke(currentClip: ClipModel, nextClip: ClipModel) {
        val ads = viewModel.settingsStore.settingsRepository.loadSettings().feed.ads
        val frequency = if (ads is ClipAdsConfiguration.BetweenClips) ads.nthClip else null

        if (frequency != null) {
            val offsetAds = viewModel.appSettings.settingsRepository.loadSettings().feed.ads
            val offset = NumberUtils.orZero(
                if (offsetAds is ClipAdsConfiguration.BetweenClips) offsetAds.nthClipOffset else null
            )

            val index = currentClip.sortOrder
            // Ad slots fall at the offset and then every frequency clips after it. With frequency
            // 4 and offset 2, sort orders 2, 6 and 10 qualify, and ad clips themselves never do.
            if (!currentClip.isAd && ((index == offset) || (index > offset && (index - offset) % frequency == 0 && index > 0))) {
                // Pre-load AD for this index if not already requested

                if (!viewModel.loadedAds.containsKey(currentClip.id) &&
                    viewModel.pendingAdIds.add(currentClip.id)
                ) {
                    // The load runs on the IO dispatcher in the view model scope. It starts only
                    // when no ad is stored for the clip id and adding that id to pendingAdIds
                    // returns true.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadAdFor(currentClip, nextClip)
                    }
                }
            }
        }

        // Preload the images of the neighbouring clips
        viewModel.uiState.value.braneTra?.clips?.let { clips ->
            val currentIndex = clips.indexOf(currentClip)
            if (currentIndex != -1) { // Check if clip is in current list
                val start = if (currentIndex - 5 >= 0) {
                    currentIndex - 5
                } else {
                    0
                }
                // The end bound is exclusive, five past the current index, or the list end. With
                // 20 clips, index 2 preloads clips 0 to 6 and index 17 preloads clips 12 to 19.
                val last = if (currentIndex + 5 > clips.size - 1) {
                    clips.size
                } else {
                    currentIndex + 5
                }

                clips.subList(start, last).forEach { clipToPreload ->
                    val url = clipToPreload.playcardUrl
                    val prefetcher = viewModel.imagePrefetcher
                    val request = ImageRequest.Builder(prefetcher.context).data(url).build()
                    prefetcher.imageLoader.enqueue(request)
                }
            }
        }
    }
}
