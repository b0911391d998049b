/*
 * Decides whether a fetched fixture is near enough to now to feature: inside the window it goes to
 * showFeaturedFixture, otherwise the presenter loads the next upcoming fixture instead. Both
 * window edges are rebuilt from the current clock on every call.
 */
package com.pl.barcelona.matches.landing

import com.drametor.entities.footballdata.fixture.Fixture
import java.util.Calendar
import java.util.Date

internal class MatchesPresenterLoadFeaturedFixtureWidgetData2(
    private val presenter: MatchesPresenter): Function1<Fixture, Unit> {

    override fun invoke(fixture: Fixture) {
        // Math.abs reads a negative kickOffTime as its positive value in epoch milliseconds.
        val fixtureDate = Date(Math.abs(fixture.kickOffTime))
        val afterDate = Calendar.getInstance().also {
            it.time = Date()
            it.add(Calendar.HOUR_OF_DAY, 14)
            it.add(Calendar.MINUTE, 30)
        }.time
        val beforeDate = Calendar.getInstance().also {
            it.time = Date()
            it.add(Calendar.HOUR_OF_DAY, -12)
        }.time
        // Feature the fixture only if it kicks off between 12 hours ago and 14.5 hours from now
        if (fixtureDate.before(afterDate) && fixtureDate.after(beforeDate)
        ) {
            presenter.showFeaturedFixture(fixture)
        } else {
            presenter.loadFeaturedNextUpcomingFixtureWidgetData()
        }
    }
}
