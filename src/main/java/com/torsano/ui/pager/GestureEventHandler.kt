/*
 * Turns pager gestures into story navigation once onboarding no longer blocks them. Taps page back
 * or forward, drag start and end toggle the view model's isLoadingFlow and the fragment's
 * isAttached, an upward swipe runs the page action, and other page events go to the pager's
 * navigation events.
 */
package com.torsano.ui.pager

import android.content.SharedPreferences
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.ui.pager.gestures.SwipeDirection
import app.gestures.GestureEvent
import app.gestures.PageDragState
import app.gestures.PageDragVertical
import app.gestures.PageEvent
import app.gestures.PageSwipe
import app.gestures.PageTapped
import app.pager.StoryFragment
import app.pager.StoryPageViewModel
import prefs.PrefsServiceImpl

class GestureEventHandler(private val fragment: StoryFragment) {

    suspend fun handle(event: GestureEvent) {
        val prefs = fragment.prefsService as PrefsServiceImpl
        val userPrefs = prefs.userPrefs.value as SharedPreferences
        // Onboarding counts as seen only if the flag is stored as true; a missing key reads as
        // false.
        val hasSeen = userPrefs.getBoolean("StorytellerUserPref.PREFS_KEY_ONBOARDING", false)
        
        // Gestures are ignored while onboarding still has to be shown
        if (hasSeen || fragment.playbackMode.value == PlaybackMode.CLIP || !fragment.theme.onboarding.enabled) {
            val vm = fragment.storyPagerViewModel.value as StoryPageViewModel

            if (event is PageTapped) {
                val pageData = vm.storyStateHolder.currentPage.value as Page
                val isNative = pageData.isNativeAd()
                // Taps on a native ad page do nothing and leave the loading flag unchanged.
                if (isNative) return
                
                if (event.nearLeftEdge) {
                    vm.storyRepository.showPreviousPage(OpenedReason.TAP)
                } else {
                    vm.storyRepository.showNextPage(OpenedReason.TAP)
                }
                vm.isLoadingFlow.value = false
                
            } else if (event == PageDragState.start) {
                vm.isLoadingFlow.value = true
                fragment.isAttached = false
                
            } else if (event == PageDragState.end) {
                val pager = fragment.pagerViewModel
                val loading = pager.isLoading.value as Boolean
                // If the pager is still loading when the drag ends, isAttached is set back and the
                // loading flag stays true; otherwise the flag is cleared.
                if (loading) {
                    fragment.isAttached = true
                } else {
                    vm.isLoadingFlow.value = false
                }
                
            } else if (event == PageSwipe(SwipeDirection.UP)) {
                val activity = fragment.requireActivity()
                vm.performAction(activity)
                vm.isLoadingFlow.value = false
                
            } else {
                if (event is PageEvent) {
                    fragment.pagerViewModel.navigationEvents.dispatch(event)
                    val dragVert = event is PageDragVertical
                    // Forwarded events keep the loading flag raised only for vertical drags;
                    // gestures that are not page events clear it.
                    vm.isLoadingFlow.value = dragVert
                } else {
                    vm.isLoadingFlow.value = false
                }
            }
        }
    }
}
