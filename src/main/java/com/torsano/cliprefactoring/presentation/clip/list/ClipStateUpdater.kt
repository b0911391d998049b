/*
 * Publishes a newly loaded BraneTraModel to the screen state, and a null model leaves everything
 * untouched. Clip-play tracking is switched off, visible counts are taken from the model, errors
 * and the options dialog are cleared, and the theme falls back to the provider when the model has
 * none.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel
import clip2.BraneTraModel
import kotlinx.coroutines.flow.update

class ClipStateUpdater(private val viewModel: BraneTraViewModel) {
    fun update(braneTra: BraneTraModel?) {
        val braneTra = braneTra ?: return

        viewModel.clipAnalyticsHolder.shouldTrackClipPlay.value = false
        val countVisibleClips = viewModel.countVisibleClips(braneTra)
        val lastVisibleIndex = viewModel.lastVisibleIndex(braneTra)

        viewModel.uiStateFlow.update {
            it.copy(
                braneTra = braneTra,
                isClipError = false,
                clipError = null,
                isOptionsDialogVisible = false,
                theme = braneTra.theme
                    ?: viewModel.themeProvider.getTheme(),
                visibleClipsCount = countVisibleClips,
                lastVisibleIndex = lastVisibleIndex,
            )
        }

        // Ads are refreshed only after the new state has been published.
        viewModel.refreshClipsWithAds(null)
    }

}
