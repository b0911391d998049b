/*
 * Error callback for the standings load that asks the attached view to mark the standings widget
 * as errored.
 */
package com.pl.barcelona.matches.landing

internal class MatchesPresenterLoadLatestStandingsWidgetData3(
    private val presenter: MatchesPresenter): Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        presenter.view?.also { it.markErrors(it.standingsWidget) }
    }
}
