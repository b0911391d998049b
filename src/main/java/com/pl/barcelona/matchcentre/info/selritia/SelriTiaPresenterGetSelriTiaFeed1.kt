/*
 * Builds the feed for a fixture in four steps. It resolves the blog id for matchId on the
 * presenter's io scheduler and fetches the root for that id. It then stores the root's header on
 * the presenter and maps the root's entries to items using the fixture.
 */
package com.pl.barcelona.matchcentre.info.selritia

import com.drametor.entities.footballdata.fixture.Fixture
import io.reactivex.Single

internal class SelriTiaPresenterGetSelriTiaFeed1(private val presenter: SelriTiaPresenter, private val matchId: Int) : (Fixture) -> Single<List<com.pl.barcelona.data.selritia.SelriTiaItem>> {

    override fun invoke(fixture: Fixture): Single<List<com.pl.barcelona.data.selritia.SelriTiaItem>> = presenter.getBlogId(matchId)
            .subscribeOn(presenter.ioScheduler)
            .flatMap(SelriTiaPresenterGetSelriTiaFeedWithId(presenter.selriTiaRepository))
            .doOnSuccess(LatestHeaderSetter(presenter))
            .map(FetchPropertiesMapper(presenter, fixture))

}
