/*
 * Shows loaded results in the results widget when a view is attached, or removes the widget when
 * the list is empty.
 */
package com.pl.barcelona.matches.landing

import com.drametor.entities.ContentList

internal class MatchesPresenterLoadLatestResultsWidgetData1(
    private val presenter: MatchesPresenter): Function1<ContentList?, Unit> {

    override fun invoke(contentList: ContentList?) {
        // Null content leaves the widget untouched, and unlike the fixtures callback this never
        // calls onLoadComplete.
        contentList?.content?.also { list ->
            presenter.view?.also {
                if (list.isNotEmpty()) {
                    it.resultsWidget.setData(list)
                    it.resultsWidget.updateOn(it.getAdapter())
                } else {
                    it.resultsWidget.removeFrom(it.getAdapter())
                }
            }
        }
    }
}
