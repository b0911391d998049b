/*
 * Shows or hides the video page's content progress bar, using GONE so a hidden bar takes no layout
 * space.
 */
package com.torsano.ui.pager.pages

import android.view.View
import app.pager.flow.StoryVideoPageFragment

class ContentProgressVisibilityUpdater(
    private val fragment: StoryVideoPageFragment
) {
    suspend fun invoke(isVisible: Boolean) {
        // The binding is asserted non-null, so a null binding throws here.
        val binding = fragment.binding!!
        binding.storytellerContentProgressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
