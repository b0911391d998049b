/*
 * Hands each fixture pair straight to the presenter's renderFixture, with no filtering or other
 * work.
 */
package com.pl.barcelona.matchcentre

import com.drametor.entities.footballdata.fixture.Fixture

class FixtureRenderer(private val presenter: MatchCentrePresenter) :
    Function1<Pair<Fixture, *>, Unit> {
    override fun invoke(it: Pair<Fixture, *>) {
        presenter.renderFixture(it)
    }
}
