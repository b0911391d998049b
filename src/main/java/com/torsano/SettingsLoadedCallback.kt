/*
 * A success callback that hands its wrapped onLoaded callback to Storyteller.settingsLoaded.
 */
package com.torsano

internal class SettingsLoadedCallback(private val onLoaded: () -> Unit) : () -> Unit {
    override fun invoke() {
        Storyteller.settingsLoaded(onLoaded)
    }
}
