package com.torsano.ui.pager

import di.DependencyGraph as AppComponent
import app.pager.StoryFragment
import app.settings.SettingsRepositoryImpl

class SettingsEnabledProvider(private val fragment: StoryFragment) : () -> Boolean {
    /**
     * Search counts as disabled when no settings have been loaded.
     */
    override fun invoke(): Boolean = ((fragment.configProvider.value as AppComponent).settingsService.get()).loadSettings()?.enableSearch ?: false
}
