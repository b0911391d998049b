/*
 * Ignores the tick value and builds a new zipped stream for the fixture with this id: the fixture
 * itself paired with its text stream, requested with 0, 500 and "asc", combined by SwitchAdapter.
 */
package com.pl.barcelona.matchcentre

import com.pl.barcelona.data.sso.SwitchAdapter

class FixtureIntervalTick(private val presenter: MatchCentrePresenter, private val id: Int) :
    Function1<Long, io.reactivex.Flowable<*>> {
    override fun invoke(tick: Long): io.reactivex.Flowable<*> {
        return with(presenter.fixtureRepository) {
            io.reactivex.Flowable.zip(
                getFixtureById(id),
                getFixtureTextStream(id, 0, 500, "asc"),
                SwitchAdapter(6))
        }
    }
}
