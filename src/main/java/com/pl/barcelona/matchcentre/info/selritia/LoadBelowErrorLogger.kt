/*
 * Logs an error's message, or its toString() when the message is null.
 */
package com.pl.barcelona.matchcentre.info.selritia

import logging.Logger

internal object LoadBelowErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.logMessage(error.message ?: error.toString())
    }

}
