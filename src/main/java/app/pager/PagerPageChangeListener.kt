/*
 * Keeps the story pager activity's view model in step with ViewPager2 scrolling. Each scroll state
 * change hides the playcard, records the state, flags loading while the pager is not idle, and
 * opens or completes a CompletableDeferred on the story states so that work can wait for the
 * scroll to settle. Reaching the first or last position outside CLIP mode blocks swiping and asks
 * to move to the story before or after, and the next idle state re-enables input.
 */
package app.pager

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.ads2.AfterLastChangeRequest
import app.ads2.BeforeFirstChangeRequest
import app.ads2.ValidStoryChangeRequest
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.pager.CancelAndEmitTrue
import com.torsano.ui.pager.StoryPagerActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

class PagerPageChangeListener(
    private val activity: StoryPagerActivity,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        val self = activity
        val binding = self.binding
        binding.storytellerStoryPagerPlaycard.visibility = View.GONE
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            binding.storytellerStoryPager.isUserInputEnabled = true
        }
        val vm = self.viewModel
        val idx = binding.storytellerStoryPager.currentItem
        // storyIndex holds the last scroll state seen, so the branch below runs once per distinct
        // state; isDisposed is set on drag and read at idle to tell a user swipe from a
        // programmatic move.
        if (vm.storyIndex != state) {
            vm.storyIndex = state
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    val wasAutoSwipe = vm.isDisposed
                    vm.isDisposed = false
                    val storyOpt = vm.storiesFlow.value.getOrNull(idx)
                    if (storyOpt != null && !storyOpt.isSpacer) {
                        // After a drag the move is sent as a SWIPE change request, and otherwise
                        // only currentStory is set.
                        if (wasAutoSwipe) {
                            vm.visibilityTracker.value.storyChangeRequests.tryEmit(
                                ValidStoryChangeRequest(storyOpt, OpenedReason.SWIPE, false)
                            )
                        } else {
                            vm.currentStory.value = storyOpt
                        }
                    }
                }
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    vm.isLoading.value = true
                    vm.isDisposed = true
                }
                ViewPager2.SCROLL_STATE_SETTLING -> vm.isLoading.value = true
            }
        }
        val vm2 = self.viewModel
        // Launched on every state change, and it runs after this method returns.
        vm2.viewModelScope.launch {
            CancelAndEmitTrue(vm2).emit()
        }
        // Overrides the values set above: state 0 is idle, so loading ends only at idle.
        self.viewModel.isLoading.value = state != 0
        val states = self.storyViewModelLazy.storyStates.value
        // compareAndSet creates one deferred per scroll: dragging then settling reuses the first
        // one, and idle completes it, resuming anything that awaits it.
        if (state != 0) {
            if (states.adsLoadingFlag.compareAndSet(false, true)) {
                states.scope = CompletableDeferred()
            }
        } else {
            states.adsLoadingFlag.set(false)
            states.scope.complete(Unit)
        }
        if (state != ViewPager2.SCROLL_STATE_IDLE) {
            self.focusManager?.clearFocus()
        }
    }

    override fun onPageSelected(position: Int) {
        val self = activity
        val storyViewModel = self.viewModel
        // Only the first and the last page lead to another story
        if (position == 0 ||
            position == checkNotNull(storyViewModel.storiesFlow.value) { "storiesWithSpacers.value is null" }.size - 1
        ) {
            if (self.playbackModeLazy != PlaybackMode.CLIP) {
                self.binding.storytellerStoryPager.isUserInputEnabled = false
                val navigator = storyViewModel.visibilityTracker
                val data = storyViewModel.storyData
                val currentStory = storyViewModel.currentStory
                // With a single entry both checks match, so both requests are emitted and
                // currentStory ends up as the last story.
                if (position == 0) {
                    currentStory.value = data.pagerStories.value.firstOrNull()
                    navigator.value.storyChangeRequests
                        .tryEmit(BeforeFirstChangeRequest(OpenedReason.SWIPE, false, true))
                }
                if (position == checkNotNull(storyViewModel.storiesFlow.value) { "storiesWithSpacers.value is null" }.size - 1) {
                    currentStory.value = data.pagerStories.value.lastOrNull()
                    navigator.value.storyChangeRequests
                        .tryEmit(AfterLastChangeRequest(OpenedReason.SWIPE, false))
                }
            }
        }
    }
}
