/*
 * Computes fixtures on demand. It has ChampionsLeagueProcessor collect from allFixtures under the
 * "Quarter-Finals" label and supplies a QuarterFinalsFixturesLookup over the same data. Nothing
 * runs until invoke is called.
 */
package com.pl.barcelona.matches.standings

import com.drametor.entities.footballdata.fixture.Fixture
import football.standings.StandingsViewData

class SemiFinalsFixturesLookup(
    private val tableData: StandingsViewData?,
    private val allFixtures: List<Fixture>,
) : () -> List<Fixture> {
    override fun invoke(): List<Fixture> {
        return with(ChampionsLeagueProcessor) { allFixtures.collectRoundFixtures(
            "Quarter-Finals",
            QuarterFinalsFixturesLookup(tableData, allFixtures),
        ) }
    }
}
