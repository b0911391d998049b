/*
 * Loads the current page's image into the playcard view, waits for it, then resumes the activity's
 * postponed enter transition.
 */
package com.torsano.ui.pager

import androidx.appcompat.widget.AppCompatImageView
import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.CoroutineScope

internal class PlaycardLoader(private val activity: StoryPagerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val page: Page? = activity.viewModel.findCurrentPage()
            val loadingManager = activity.loadingManager
            val playcard: AppCompatImageView = activity.binding.storytellerStoryPagerPlaycard

            // With no current page, the request is null and still goes to loadImage.
            val request = page?.let { StoryPagerActivity.resolvePageUri(activity, it) }

            val job = loadingManager.loadImage(playcard, request).job

            job.await()

        } catch (e: Exception) {
            activity.logger.error("Failed to load playcard image", "Storyteller", e)
        } finally {
            // Placed in finally, so the transition resumes on success and after a logged failure
            // alike.
            activity.supportStartPostponedEnterTransition()
        }
    }
}
