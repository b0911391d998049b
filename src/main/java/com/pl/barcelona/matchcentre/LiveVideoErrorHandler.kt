/*
 * Logs each error it receives and does nothing else; the companion holds one shared, stateless
 * instance.
 */
package com.pl.barcelona.matchcentre

import app.log.Logs

class LiveVideoErrorHandler :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Logs.e(error)
    }

    internal companion object {
        val instance = LiveVideoErrorHandler()
    }
}
