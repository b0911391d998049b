package com.torsano.ui.pager

import di.DependencyGraph
import app.pager.StoryFragment
import ui.theme.ThemeHolder

/**
 * Resolves the theme holder from the fragment's component.
 */
class ResolveAnalyticsTracker(private val fragment: StoryFragment) : () -> ThemeHolder {
    /**
     * configProvider's value must be a DependencyGraph, or the cast throws ClassCastException.
     */
    override fun invoke(): ThemeHolder =
        (fragment.configProvider.value as DependencyGraph).themeHolder.get()
}
