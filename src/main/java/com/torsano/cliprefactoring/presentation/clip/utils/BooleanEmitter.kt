package com.torsano.cliprefactoring.presentation.clip.utils

import app.audio.AudioFocusManager

internal class BooleanEmitter(private val owner : AudioFocusManager, private val value : Boolean) {
    /**
     * Sends the value fixed at construction to the owner's events flow.
     */
    suspend fun emit() {
        owner.events.emit(value)
    }
}
