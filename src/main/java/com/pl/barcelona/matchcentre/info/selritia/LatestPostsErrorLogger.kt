/*
 * Sends a Throwable's message to the debug log when used as an error callback.
 */
package com.pl.barcelona.matchcentre.info.selritia

import app.log.Logs

object LatestPostsErrorLogger :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logs.logDebug(e.message)
    }
}
