/*
 * Keeps the remembered selected page and clip id in step with the pager and reports which way the
 * user moved. It also renumbers the active clip's display position. Finally it hands the active
 * clip and the one after it to onSelected, where the next clip is null on the last page.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import clip2.BraneTraModel

class SelectedItemSyncLambda(
    private val pagerState: PagerState,
    private val items: BraneTraModel,
    private val onPrevious: PreviousClipLambda,
    private val onNext: PreviousClipHandler,
    private val onSelected: ClipPrefetchAction,
    private val selectedKey: MutableState<String?>,
    private val selectedIndex: MutableIntState
) {

    suspend operator fun invoke() {
        val currentPage = pagerState.currentPage
        val currentId = items.clips.getOrNull(currentPage)?.id

        // A move is reported only when both page and id changed and a previous id exists.
        if (currentPage != selectedIndex.intValue && currentId != null && selectedKey.value != null &&
            currentId != selectedKey.value
        ) {
            if (selectedIndex.intValue >= 0 && selectedIndex.intValue < items.clips.size) {
                // A forward move, such as page 2 to 3, passes the old key to onPrevious; a
                // backward move passes it to onNext. An old index outside the list reports
                // nothing.
                if (currentPage > selectedIndex.intValue) onPrevious(selectedKey.value!!)
                else if (currentPage < selectedIndex.intValue) onNext(selectedKey.value!!)
            }
        }
        // Stored on every call, even when no move was reported, so the next call compares against
        // this page.
        selectedIndex.intValue = currentPage
        selectedKey.value = currentId

        val activePage = pagerState.currentPage
        val activeClip = items.clips[activePage]
        val nextClip = items.clips.getOrNull(activePage + 1)

        // An ad takes the position of the nearest non-ad clip before it; other clips count only non-ads
        if (activeClip.isAd) {
            var adPosition = 0
            // If page 4 is a non-ad with position 4, an ad on page 5 also gets 4; an ad with no
            // non-ad before it gets 0.
            for (i in activePage - 1 downTo 0) {
                if (!items.clips[i].isAd) {
                    adPosition = items.clips[i].initialized
                    break
                }
            }
            activeClip.initialized = adPosition
        } else {
            val adCount = items.clips.take(activePage).count { it.isAd }
            // Page 4 with one ad among pages 0 to 3 gives 4 - 1 + 1 = 4.
            activeClip.initialized = (activePage - adCount + 1)
        }

        onSelected(activeClip, nextClip)
    }
}
