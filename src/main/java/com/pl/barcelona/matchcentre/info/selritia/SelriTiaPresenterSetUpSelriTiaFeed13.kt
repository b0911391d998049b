package com.pl.barcelona.matchcentre.info.selritia

import app.log.Logs

object SelriTiaPresenterSetUpSelriTiaFeed13 :
    Function1<Throwable, Unit> {
    /**
     * Does not call the presenter, so a failure here shows no error state.
     */
    override fun invoke(e: Throwable) {
        Logs.logDebug(e.message)
    }
}
