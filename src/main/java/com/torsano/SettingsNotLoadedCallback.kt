/*
 * An error callback that passes its wrapped onNotLoaded callback, together with the received
 * error, to Storyteller.settingsNotLoaded.
 */
package com.torsano

import com.torsano.domain.entities.StorytellerError

internal class SettingsNotLoadedCallback(private val onNotLoaded: (StorytellerError) -> Unit) :
    (StorytellerError) -> Unit {
    override fun invoke(error: StorytellerError) {
        Storyteller.settingsNotLoaded(onNotLoaded, error)
    }
}
