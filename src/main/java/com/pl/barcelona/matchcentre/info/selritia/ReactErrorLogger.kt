/*
 * Error callback that calls Logger.logError() and ignores the Throwable it is given.
 */
package com.pl.barcelona.matchcentre.info.selritia

import logging.Logger

internal object ReactErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.logError()
    }

}
