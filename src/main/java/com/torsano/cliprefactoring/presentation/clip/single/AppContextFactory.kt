/*
 * Supplies a new AudioFocusManager on each call, built from the context of
 * DependencyGraph.getInstance().
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.audio.AudioFocusManager
import di.DependencyGraph

object AppContextFactory : () -> AudioFocusManager {
    override fun invoke(): AudioFocusManager {
        return AudioFocusManager(DependencyGraph.getInstance().context)
    }
}
