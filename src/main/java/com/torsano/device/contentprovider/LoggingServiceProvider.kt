/*
 * Supplies the graph's logging service as an initializer for lazy Logger fields.
 */
package com.torsano.device.contentprovider

import logging.Logger
import di.DependencyGraph

internal object LoggingServiceProvider : () -> Logger {
    override fun invoke(): Logger {
        return DependencyGraph.getInstance().loggingService.get()
    }
}
