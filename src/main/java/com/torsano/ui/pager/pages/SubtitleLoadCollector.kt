package com.torsano.ui.pager.pages

import captions.DefaultSubtitleRenderer
import com.torsano.ui.customviews.SubtitleRenderBlock
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import storyteller.prefs.PrefsService
import storypages.StoryViewModel

class SubtitleLoadCollector(
    private val viewModel: StoryViewModel
) {
    suspend fun invoke() {
        // Subtitles are rendered only when the setting, the captions flow and the toggle all allow it.
        val r: Boolean = (viewModel.dependencies.prefs.value as PrefsService).isClipSubtitleEnabled()
        // The captions flow is read for one value only after the preference passes, and the toggle
        // is checked last.
        if (r && viewModel.dependencies.captionsEnabled.first() && viewModel.subtitleToggle.enabled.value) {
            val clipLoader = viewModel.dependencies.clipLoader
            val responses = clipLoader.loadClips(viewModel.page.subtitleUrl)
            val renderer = viewModel.subtitleRenderer as DefaultSubtitleRenderer
            coroutineScope(SubtitleRenderBlock(renderer, SubtitleCueHandler(viewModel, null), responses, null))
        } else {
            // Stops any running subtitle rendering and clears the shown text.
            val renderer = viewModel.subtitleRenderer as DefaultSubtitleRenderer
            renderer.renderJob?.cancel()
            // Clearing the reference after cancelling leaves the renderer holding no job while
            // subtitles are off.
            renderer.renderJob = null
            viewModel.subtitleText.emit("")
        }
    }
}
