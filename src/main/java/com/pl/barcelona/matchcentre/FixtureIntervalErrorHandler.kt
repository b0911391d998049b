package com.pl.barcelona.matchcentre

import app.log.Logs

class FixtureIntervalErrorHandler(private val presenter: MatchCentrePresenter) :
    Function1<Throwable, Unit> {
    /**
     * The error is logged and the refresh indicator is stopped; no view is touched when none is attached.
     */
    override fun invoke(error: Throwable) {
        Logs.e(error)
        (presenter.getView() as MatchCentreFragment?)?.binding?.swipeRefresh?.isRefreshing = false
        presenter.getView()
    }
}
