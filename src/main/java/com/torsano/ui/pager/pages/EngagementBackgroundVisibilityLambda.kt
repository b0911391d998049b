/*
 * Sets the engagement background image's visibility from a flag: the image is shown when the flag
 * is false and removed from layout when it is true.
 */
package com.torsano.ui.pager.pages

import android.view.View
import app.pager.flow.StoryEngagementFragment

class EngagementBackgroundVisibilityLambda(private val viewModel: StoryEngagementFragment) {
    suspend fun applyVisibility(visible: Boolean) {
        val binding = checkNotNull(viewModel.binding)
        binding.storytellerEngagementBackgroundImage.visibility =
            if (!visible) View.VISIBLE else View.GONE
    }
}
