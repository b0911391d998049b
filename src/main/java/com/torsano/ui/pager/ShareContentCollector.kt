/*
 * Downloads a page's media and hands the returned content URI and MIME type to the share manager,
 * together with the current story, playback mode and intent extras.
 */
package com.torsano.ui.pager

import app.pager.StoryPageViewModel
import com.torsano.Storyteller
import com.torsano.data.SearchScope
import com.torsano.domain.entities.pages.Page
import app.factories.AppComponent2
import kotlinx.coroutines.CoroutineScope

class ShareContentCollector(
    private val viewModel: StoryPageViewModel,
    private val page: Page
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any RuntimeException from the download or the share ends up here: the error is logged
        // and the story player is hidden.
        try {
            val (contentUri, mimeType) = viewModel
                .downloadService
                .download(page.id, page.uri)

            viewModel.shareManager
                .value
                .shareMediaStream(
                    viewModel.storyStateHolder.story,
                    page,
                    contentUri,
                    mimeType,
                    viewModel.playbackMode,
                    viewModel.intentExtras
                )
        } catch (e: RuntimeException) {
            viewModel.loggingService
                .error("Failed to download content to share", tag = "Storyteller", e)

            viewModel.isStoryPlayerVisible.value = false
            // The global player visibility is cleared only when the network config's scope is a
            // SearchScope. The cast throws if networkConfig is not an AppComponent2.
            if ((viewModel.networkConfig as AppComponent2).scope is SearchScope) {
                Storyteller.setStoryPlayerVisible(false)
            }
        }
    }
}
