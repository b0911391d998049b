package com.torsano.ui.pager

import com.torsano.data.settings.theme.SettingsTheme
import di.DependencyGraph
import app.settings.SettingsRepository2
import app.settings.SettingsRepositoryImpl

internal class SettingsValueLambda(private val activity: StoryPagerActivity) : () -> SettingsTheme? {
    override fun invoke(): SettingsTheme? {
        val settingsRepository: SettingsRepository2 = DependencyGraph.getInstance().settingsService.get()
        // loadSettings runs on every invocation, and only its theme settings are returned to the
        // caller.
        return (settingsRepository as SettingsRepositoryImpl).loadSettings().theme
    }
}
