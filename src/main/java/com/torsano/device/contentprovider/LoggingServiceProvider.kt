package com.torsano.device.contentprovider

import logging.Logger
import servicelocator.AppContainer

/**
 * Lazy initializer that fetches the logger from the service locator on first access.
 */
internal object LoggingServiceProvider : () -> Logger {
    override fun invoke(): Logger {
        return AppContainer.instance().loggingServiceProvider.get()
    }
}
