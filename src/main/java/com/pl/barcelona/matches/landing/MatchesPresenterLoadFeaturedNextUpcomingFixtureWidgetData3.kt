/*
 * When the upcoming fixture fails, loads latest fixtures with no fixture to exclude, then removes
 * the hero widget if a view is attached.
 */
package com.pl.barcelona.matches.landing

internal class MatchesPresenterLoadFeaturedNextUpcomingFixtureWidgetData3(
    private val presenter: MatchesPresenter): Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        presenter.loadLatestFixturesWidgetData(null)
        presenter.view?.also {
            it.heroWidget.removeFrom(it.getAdapter())
        }
    }
}
