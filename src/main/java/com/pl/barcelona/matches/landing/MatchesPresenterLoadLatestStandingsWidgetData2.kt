/*
 * Shows standings when their first group has entries, otherwise removes the standings widget;
 * nothing happens without a view.
 */
package com.pl.barcelona.matches.landing

import football.standings.StandingsViewData

internal class MatchesPresenterLoadLatestStandingsWidgetData2(
    private val presenter: MatchesPresenter): Function1<StandingsViewData?, Unit> {

    override fun invoke(standings: StandingsViewData?) {
        presenter.view?.also {
            val group =
                standings!!.standingsViewGroupList.getOrNull(0)
            // A missing first group and an empty entry list both fall through to removeFrom; only
            // the filled case returns early, and null standings throw at the !! above.
            when {
                group == null -> {}
                group.entryList.isNullOrEmpty() -> {}
                else -> {
                    it.standingsWidget.setData(standings)
                    it.standingsWidget.updateOn(it.getAdapter())
                    return
                }
            }
            it.standingsWidget.removeFrom(it.getAdapter())
        }
    }
}
