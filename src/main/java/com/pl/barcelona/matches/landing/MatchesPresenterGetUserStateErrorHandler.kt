/*
 * Error callback that only passes the throwable to Logs.e.
 */
package com.pl.barcelona.matches.landing

import app.log.Logs

internal object MatchesPresenterGetUserStateErrorHandler: Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        Logs.e(error)
    }
}
