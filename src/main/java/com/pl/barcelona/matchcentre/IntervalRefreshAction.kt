/*
 * Starts the presenter's repeating fixture reload, first tick 30 seconds later.
 */
package com.pl.barcelona.matchcentre

import io.reactivex.functions.Action

class IntervalRefreshAction(
    val presenter: MatchCentrePresenter,
    val matchId: Int
) : Action {
    override fun run() {
        presenter.scheduleFixtureRefresh(matchId, 30L)
    }
}
