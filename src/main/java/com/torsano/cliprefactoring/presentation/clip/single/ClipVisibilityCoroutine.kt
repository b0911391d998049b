/*
 * Reads the clip subtitle setting, then hands it with the view model to
 * ClipViewModel.applyMuteAndLoad.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel

suspend fun clipVisibilityCoroutine(clipViewModel: ClipViewModel) {
    val clipSubtitlesEnabled =
        clipViewModel.clipSubtitlesUseCase.settings.isClipSubtitleEnabled()
    ClipViewModel.applyMuteAndLoad(clipViewModel, clipSubtitlesEnabled)
}
