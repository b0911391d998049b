package com.pl.barcelona.matchcentre

import app.log.Logs

class FixtureFirstLoadErrorHandler(private val presenter: MatchCentrePresenter) :
    Function1<Throwable, Unit> {
    /**
     * The refresh indicator is stopped, and nothing happens when no view is attached.
     */
    override fun invoke(error: Throwable) {
        Logs.uprootAll()
        (presenter.getView() as MatchCentreFragment?)?.binding?.swipeRefresh?.isRefreshing = false
        presenter.getView()
    }
}
