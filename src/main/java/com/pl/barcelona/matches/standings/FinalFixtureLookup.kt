/*
 * Computes fixtures on demand. It has ChampionsLeagueProcessor collect from allFixtures under the
 * "Semi-Finals" label and supplies a SemiFinalsFixturesLookup over the same data, which in turn
 * chains down to the quarter-final lookup.
 */
package com.pl.barcelona.matches.standings

import com.drametor.entities.footballdata.fixture.Fixture
import football.standings.StandingsViewData

class FinalFixtureLookup(
    private val tableData: StandingsViewData?,
    private val allFixtures: List<Fixture>,
) : () -> List<Fixture> {
    override fun invoke(): List<Fixture> {
        return with(ChampionsLeagueProcessor) { allFixtures.collectRoundFixtures(
            "Semi-Finals",
            SemiFinalsFixturesLookup(tableData, allFixtures),
        ) }
    }
}
