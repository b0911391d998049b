package com.torsano.cliprefactoring.presentation.clip.utils

import app.audio.AudioFocusManager

internal class BooleanEmitter(private val audioFocusManager : AudioFocusManager, private val value : Boolean) {
    /**
     * Sends the value fixed at construction to the audio focus manager's events flow.
     */
    suspend fun emit() {
        audioFocusManager.events.emit(value)
    }
}
