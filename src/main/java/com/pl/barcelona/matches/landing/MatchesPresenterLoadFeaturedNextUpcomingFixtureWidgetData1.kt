/*
 * Takes the first fixture of a content list; an empty list makes content[0] throw
 * IndexOutOfBoundsException.
 */
package com.pl.barcelona.matches.landing

import com.drametor.entities.ContentList
import com.drametor.entities.footballdata.fixture.Fixture

internal object MatchesPresenterLoadFeaturedNextUpcomingFixtureWidgetData1: Function1<ContentList, Fixture> {

    override fun invoke(contentList: ContentList): Fixture {
        return contentList.content[0]
    }
}
