/*
 * Success callback that passes the next upcoming fixture straight to showFeaturedFixture, with no
 * time-window check.
 */
package com.pl.barcelona.matches.landing

import com.drametor.entities.footballdata.fixture.Fixture

internal class MatchesPresenterLoadFeaturedNextUpcomingFixtureWidgetData2(
    private val presenter: MatchesPresenter
): Function1<Fixture, Unit> {

    override fun invoke(fixture: Fixture) {
        presenter.showFeaturedFixture(fixture)
    }
}
