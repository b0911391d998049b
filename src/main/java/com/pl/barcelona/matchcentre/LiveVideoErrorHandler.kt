package com.pl.barcelona.matchcentre

import app.log.Logs

class LiveVideoErrorHandler :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Logs.uprootAll()
    }

    internal companion object {
        /**
         * The handler holds no state, so one shared instance serves every subscription.
         */
        val instance = LiveVideoErrorHandler()
    }
}
