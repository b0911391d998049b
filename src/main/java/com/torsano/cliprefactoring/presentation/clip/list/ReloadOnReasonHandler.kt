/*
 * Resets the view model's paging, ad and clip-tracking state, strips ads from the feed currently
 * held, marks the UI as refreshing with the given reason, and then calls loadClip(null). The
 * resets come first, so that loadClip runs with a zeroed page counter, no pending ids and a null
 * current clip.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import clips.ClipsViewModel
import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.flow.update
import utils.asImmutableList

class ReloadOnReasonHandler(
    private val viewModel: ClipsViewModel
) : (OpenedReason) -> Unit {
    override fun invoke(reason: OpenedReason) {
        with(viewModel) {
            pageCounter.reset(0)
            disposeAds()
            pendingClipIds.clear()
            currentClipId = null
            // Keeps only the non-ad clips of the current feed; for example, clips [A, ad, B]
            // become [A, B]. A missing feed or clip list gives a null normalizedFeed.
            val braneTra = uiStateFlow.value.braneTra
            val existingClips = braneTra?.clips?.filter { !it.isAd }
            val normalizedFeed = existingClips?.let { clips ->
                braneTra?.copy(clips = clips.asImmutableList())
            }
            // totalClips and lastClipItemPage are derived from the filtered feed, so removed ads
            // are not counted.
            uiStateFlow.update { state ->
                state.copy(
                    braneTra = normalizedFeed,
                    error = false,
                    errorReason = null,
                    isRefreshing = true,
                    openedReason = reason,
                    clipItemPage = 0,
                    isAdLoading = false,
                    totalClips = countVisibleClips(normalizedFeed),
                    lastClipItemPage = lastVisibleIndex(normalizedFeed),
                    isAdPrepared = true
                )
            }
            loadClip(null)
        }
    }
}
