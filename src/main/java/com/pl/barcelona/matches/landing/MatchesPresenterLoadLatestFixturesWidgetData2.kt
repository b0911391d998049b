/*
 * Error callback for the latest fixtures load that only calls onLoadComplete.
 */
package com.pl.barcelona.matches.landing

internal class MatchesPresenterLoadLatestFixturesWidgetData2(
    private val presenter: MatchesPresenter): Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        presenter.onLoadComplete()
    }
}
