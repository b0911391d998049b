package com.pl.barcelona.matchcentre.info.selritia

import com.drametor.entities.footballdata.fixture.Fixture
import io.reactivex.Single

internal class SelriTiaPresenterLoadBelow2(private val presenter: SelriTiaPresenter, private val oldestItemPosition: Float) : (Pair<Fixture, Long>) -> Single<Pair<Fixture, List<com.pl.barcelona.data.selritia.SelriTiaItem>>> {

    /**
     * result.second is the blog id; oldestItemPosition goes to getSelriTiaBelow unchanged, and the
     * fixture travels on.
     */
    override fun invoke(result: Pair<Fixture, Long>): Single<Pair<Fixture, List<com.pl.barcelona.data.selritia.SelriTiaItem>>> = presenter.selriTiaRepository
            .getSelriTiaBelow(result.second, oldestItemPosition)
            .map(LoadBelowItemsPair(result))

}
