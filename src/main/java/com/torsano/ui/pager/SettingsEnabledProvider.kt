/*
 * Reports whether search is enabled in settings loaded through the fragment's dependency graph;
 * missing settings count as disabled.
 */
package com.torsano.ui.pager

import di.DependencyGraph
import app.pager.StoryFragment
import app.settings.SettingsRepositoryImpl

class SettingsEnabledProvider(private val fragment: StoryFragment) : () -> Boolean {
    override fun invoke(): Boolean = ((fragment.configProvider.value as DependencyGraph).settingsService.get()).loadSettings()?.enableSearch ?: false
}
