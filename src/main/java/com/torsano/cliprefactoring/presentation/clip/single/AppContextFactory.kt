package com.torsano.cliprefactoring.presentation.clip.single

import app.audio.AudioFocusManager
import di.DependencyGraph as AppContainer

object AppContextFactory : () -> AudioFocusManager {
    /**
     * Builds a new AudioFocusManager from the container's context on every call.
     */
    override fun invoke(): AudioFocusManager {
        val appContainer = AppContainer.getInstance()
        return AudioFocusManager(appContainer.context)
    }
}
