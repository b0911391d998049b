/*
 * Turns a content list into the repository stream for the fixture whose id comes first in that
 * list.
 */
package com.pl.barcelona.matches.landing

import com.drametor.entities.ContentList
import com.drametor.entities.footballdata.fixture.Fixture
import io.reactivex.Observable

internal class MatchesPresenterLoadFeaturedFixtureWidgetData1(
    private val presenter: MatchesPresenter): Function1<ContentList, Observable<out Fixture>> {

    override fun invoke(contentList: ContentList):
        Observable<out Fixture> {
        // An empty list falls back to id 0, so the repository is still queried.
        val featuredFixtureId = contentList.content.firstOrNull()?.id ?: 0
        return presenter.fixturesRepository.getFixtureById(featuredFixtureId)
    }
}
