/*
 * Shows the refresh button when refreshVisible is true and sets it to GONE otherwise. A null
 * binding throws NullPointerException.
 */
package com.torsano.ui.pager.pages

import android.view.View
import app.pager.flow.StoryVideoPageFragment

internal class RefreshButtonVisibility(private val fragment: StoryVideoPageFragment) {
    suspend operator fun invoke(refreshVisible: Boolean) {
        fragment.binding!!.storytellerStoryFragmentRefreshBtn.visibility =
            if (refreshVisible) View.VISIBLE else View.GONE
    }
}
