/*
 * On a successful image load, launches a coroutine in the pager StoryViewModel's scope that emits
 * this fragment's page id. The activity is checked first, so parent fragments are searched only
 * when the activity does not implement LoadAdsCoroutine; if no ancestor implements it either,
 * InstantiationException is thrown before anything is launched.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import coil.request.SuccessResult
import com.torsano.ui.pager.EmitStoryIdCoroutine
import com.torsano.ui.pager.StoryPagerActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import pagerhost.LoadAdsCoroutine
import app.pager.StoryViewModel
import app.pager.flow.StoryVideoPageFragment

class PageLoadLauncher(private val fragment: StoryVideoPageFragment) : (SuccessResult) -> Unit {
    override fun invoke(it: SuccessResult) {
        // Resolve the pager view model from the host activity or the nearest parent fragment providing it
        var allClipsViewModel: StoryViewModel? = null
        if (fragment.requireActivity() is LoadAdsCoroutine) {
            allClipsViewModel = (fragment.requireActivity() as StoryPagerActivity).provideStoryViewModel()
        } else {
            var parentFragment = fragment.parentFragment
            // Walks up the parent chain; the first ancestor implementing LoadAdsCoroutine wins,
            // and reaching the top without one leaves the model null.
            while (parentFragment != null) {
                if (parentFragment is LoadAdsCoroutine) {
                    allClipsViewModel = (parentFragment as LoadAdsCoroutine).provideStoryViewModel()
                    break
                }
                parentFragment = parentFragment.parentFragment
            }
            if (allClipsViewModel == null) throw InstantiationException(
                "Unable to provide viewmodel of class ${StoryViewModel::class.java}"
            )
        }

        val pageId = fragment.videoViewModel.value.pageId
        // UNDISPATCHED runs the coroutine body at once on the calling thread until its first
        // suspension.
        allClipsViewModel!!.viewModelScope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = EmitStoryIdCoroutine(allClipsViewModel, pageId)
        )
    }
}
