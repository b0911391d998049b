/*
 * Returns the theme from settings loaded through the fragment's dependency graph; the result is
 * null when the loaded settings carry no theme.
 */
package com.torsano.ui.pager

import di.DependencyGraph
import app.pager.StoryFragment
import app.settings.SettingsRepositoryImpl
import com.torsano.data.settings.theme.SettingsTheme

class SettingsFieldProvider(private val fragment: StoryFragment) : () -> SettingsTheme? {
    override fun invoke(): SettingsTheme? =  ((fragment.configProvider.value as DependencyGraph).settingsService.get()).loadSettings().theme
}
