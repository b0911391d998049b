/*
 * Loads one source URL through the engagement fragment's loading manager, passing the fragment's
 * context, and returns whatever the manager yields.
 */
package com.torsano.ui.pager.pages

import app.di2.LoadingManager
import app.pager.flow.StoryEngagementFragment

class LoadingManagerTask(
    private val fragment: StoryEngagementFragment,
    private val sourceUrl: String
) {
    suspend fun invoke(): Any? {
        // loadingManager is lateinit; reading it before injection throws.
        val lm: LoadingManager = fragment.loadingManager
        val context = fragment.requireContext()
        return lm.load(sourceUrl, context)
    }
}
