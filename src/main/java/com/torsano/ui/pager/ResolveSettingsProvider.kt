package com.torsano.ui.pager

import di.AppComponent

/**
 * Resolves the settings provider from the current app component.
 */
class ResolveSettingsProvider : () -> Any? {
    /**
     * Looks up the current component on every call, not once.
     */
    override fun invoke(): Any? = AppComponent.current().settingsProvider
    companion object {
        val INSTANCE = ResolveSettingsProvider()
    }
}
