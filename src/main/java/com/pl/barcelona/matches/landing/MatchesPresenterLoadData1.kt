package com.pl.barcelona.matches.landing

/**
 * Callback that ignores its Long and starts the featured fixture, latest results and standings
 * loads in that order.
 */
class MatchesPresenterLoadData1(
    private val presenter: MatchesPresenter): Function1<Long, Unit> {

    override fun invoke(t: Long) {
        presenter.loadFeaturedFixtureWidgetData()
        presenter.loadLatestResultsWidgetData()
        presenter.loadLatestStandingsWidgetData()
    }
}
