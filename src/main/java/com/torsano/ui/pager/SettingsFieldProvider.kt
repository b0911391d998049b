package com.torsano.ui.pager

import di.AppComponent
import app.pager.StoryFragment
import app.settings.SettingsRepositoryImpl

class SettingsFieldProvider(private val fragment: StoryFragment) : () -> Any {
    /**
     * Reads the theme from the currently loaded settings on every call.
     */
    override fun invoke(): Any =  ((fragment.configProvider.value as AppComponent).module.settingsRepositoryProvider.get() as SettingsRepositoryImpl).loadSettings().theme
}
