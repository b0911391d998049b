package com.torsano.ui.pager

import di.DependencyGraph as AppComponent
import app.pager.StoryFragment
import app.settings.SettingsRepositoryImpl
import com.torsano.data.settings.theme.SettingsTheme

class SettingsFieldProvider(private val fragment: StoryFragment) : () -> SettingsTheme? {
    /**
     * Reads the theme from the currently loaded settings on every call.
     */
    override fun invoke(): SettingsTheme? =  ((fragment.configProvider.value as AppComponent).settingsService.get()).loadSettings().theme
}
