/*
 * Handles a failed engagement background image load by hiding the background image and setting
 * backgroundImageLoaded to false; the error result is ignored.
 */
package com.torsano.ui.pager.pages

import android.view.View
import app.pager.flow.StoryEngagementFragment

class EngagementBackgroundHider(
    private val fragment: StoryEngagementFragment
) {
    operator fun invoke(request: coil.request.ErrorResult) {
        val binding = fragment.binding!!
        binding.storytellerEngagementBackgroundImage.visibility = View.GONE
        fragment.viewModel.value.backgroundImageLoaded.value = false
    }
}
