/*
 * Error callback for the results load that asks the attached view to mark the results widget as
 * errored.
 */
package com.pl.barcelona.matches.landing

internal class MatchesPresenterLoadLatestResultsWidgetData2(
    private val presenter: MatchesPresenter): Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        presenter.view?.also { it.markErrors(it.resultsWidget) }
    }
}
