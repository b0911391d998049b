/*
 * Error callback for the featured fixture lookup that falls back to loading the next upcoming
 * fixture.
 */
package com.pl.barcelona.matches.landing

internal class MatchesPresenterLoadFeaturedFixtureWidgetData3(
    private val presenter: MatchesPresenter): Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        presenter.loadFeaturedNextUpcomingFixtureWidgetData()
    }
}
