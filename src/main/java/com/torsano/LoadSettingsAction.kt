/*
 * A suspend action that ignores its scope and asks the settings repository, cast to
 * SettingsRepositoryImpl, to fetch and save settings, forwarding both callbacks.
 */
package com.torsano

import com.torsano.domain.entities.StorytellerError
import kotlinx.coroutines.CoroutineScope
import app.settings.SettingsRepositoryImpl
import di.DependencyGraph

internal class LoadSettingsAction(
    private val onSettingsLoaded: () -> Unit,
    private val onSettingsError: (StorytellerError) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (DependencyGraph.getInstance().settingsService.get() as SettingsRepositoryImpl).fetchAndSaveSettings(onSettingsLoaded, onSettingsError)
    }
}
