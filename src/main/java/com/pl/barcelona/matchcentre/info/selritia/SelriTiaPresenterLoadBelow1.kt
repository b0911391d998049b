/*
 * Resolves the blog id for matchId and pairs it with the incoming fixture, the step before
 * SelriTiaPresenterLoadBelow2 loads the items below.
 */
package com.pl.barcelona.matchcentre.info.selritia

import com.drametor.entities.footballdata.fixture.Fixture
import io.reactivex.Single

internal class SelriTiaPresenterLoadBelow1(private val presenter: SelriTiaPresenter, private val matchId: Int) : (Fixture) -> Single<Pair<Fixture, Long>> {

    override fun invoke(fixture: Fixture): Single<Pair<Fixture, Long>> = presenter.getBlogId(matchId).map(LoadBelowPair(fixture))

}
