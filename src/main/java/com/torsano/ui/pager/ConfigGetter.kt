/*
 * Returns the config of the shared AppContainer instance, looked up again on every call.
 */
package com.torsano.ui.pager

import appcontainer.AppContainer

class ConfigGetter {
    operator fun invoke() = AppContainer.getInstance().config
}
