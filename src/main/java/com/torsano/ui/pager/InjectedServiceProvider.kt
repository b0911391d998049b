/*
 * Fetches the NavigationHandler from the global AppContainer on each call; the cast throws if the
 * provider returns null.
 */
package com.torsano.ui.pager

import injection.AppContainer
import navigation.NavigationHandler

object InjectedServiceProvider : () -> NavigationHandler {
    override fun invoke(): NavigationHandler {
        val container = AppContainer.instance()
        val nullableInstance = container.navigationHandlerProvider.get()
        val validService = nullableInstance as NavigationHandler
        return validService
    }
}
