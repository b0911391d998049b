/*
 * Supplies a page fragment's ThemeHolder by fetching the dependency graph singleton and reading a
 * fresh value from its themeHolder provider on each call.
 */
package com.torsano.ui.pager.pages

import di.DependencyGraph
import app.pager.flow.PageFragment
import ui.theme.ThemeHolder

class DataSourceProvider(private val fragment: PageFragment) : () -> ThemeHolder {
	override operator fun invoke(): ThemeHolder {
		val dataSources = DependencyGraph.getInstance()
		// Throws ClassCastException unless the repository value is a DependencyGraph.
		val appComponent = dataSources as DependencyGraph
		val themeHolder = appComponent.themeHolder
		return themeHolder.get()
	}
}
