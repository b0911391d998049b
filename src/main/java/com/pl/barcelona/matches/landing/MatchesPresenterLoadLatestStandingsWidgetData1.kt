/*
 * Maps fetched standings to view data through the presenter's standingsMapper, always with
 * shouldHideName set to true.
 */
package com.pl.barcelona.matches.landing

import com.drametor.entities.footballdata.standings.Standings
import football.standings.StandingsViewData

class MatchesPresenterLoadLatestStandingsWidgetData1(
    private val presenter: MatchesPresenter) : Function1<Standings, StandingsViewData> {

    override fun invoke(standings: Standings): StandingsViewData {
        return presenter.standingsMapper.mapToViewData(standings, shouldHideName = true)
    }
}
