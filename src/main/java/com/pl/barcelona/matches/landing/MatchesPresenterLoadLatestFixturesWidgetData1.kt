/*
 * Fills the fixtures widget from a loaded content list after taking the featured fixture out of
 * it, or removes the widget when nothing is left.
 */
package com.pl.barcelona.matches.landing

import com.drametor.entities.ContentList
import com.drametor.entities.footballdata.fixture.Fixture

internal class MatchesPresenterLoadLatestFixturesWidgetData1(
    private val presenter: MatchesPresenter,
    private val featuredFixture: Fixture?): Function1<ContentList?, Unit> {

    override fun invoke(contentList: ContentList?) {
        // The refresh spinner is stopped before any null check, so it also stops for null content.
        presenter.view?.binding?.swipeRefresh?.isRefreshing = false
        // remove changes this same list, so a list holding only the featured fixture ends empty
        // and removes the widget; onLoadComplete runs only when contentList or its content is
        // null.
        contentList?.content?.also { list ->
            contentList.content.remove(featuredFixture)
            presenter.view?.also {
                if (list.isNotEmpty()) {
                    it.fixtureWidget.setData(list)
                    it.fixtureWidget.updateOn(it.getAdapter())
                } else {
                    it.fixtureWidget.removeFrom(it.getAdapter())
                }
            }
        } ?: presenter.onLoadComplete()
    }
}
