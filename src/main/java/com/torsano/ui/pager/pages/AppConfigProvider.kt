/*
 * Returns the app config from the shared AppContainer instance, read at each call.
 */
package com.torsano.ui.pager.pages

import di.AppContainer

internal object AppConfigProvider : Function0<Any?> {
    override fun invoke(): Any? {
        return run {
            AppContainer.getInstance().appConfig
        }
    }
}
