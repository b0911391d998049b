package com.torsano.ui.pager.pages

import di.DependencyGraph as AppComponent2
import app.pager.flow.PageFragment
import ui.theme.ThemeHolder

class DataSourceProvider(private val viewModel: PageFragment) : () -> ThemeHolder {
	override operator fun invoke(): ThemeHolder {
		val dataSources = AppComponent2.getInstance()
		// Throws ClassCastException unless the repository value is an AppComponent2.
		val appComponent = dataSources as AppComponent2
		val themeHolder = appComponent.themeHolder
		// Fetched from the provider on every call rather than kept here.
		return themeHolder.get()
	}
}
