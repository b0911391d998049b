/*
 * Returns a factory that creates a new AudioFocusManager from the view model's app context on
 * every call.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import app.audio.AudioFocusManager
import app.clip.viewmodel2.ClipViewModel

internal fun ClipTabsStateFactory(viewModel: ClipViewModel) : () -> AudioFocusManager {
    return {
        AudioFocusManager(viewModel.appContext)
    }
}
