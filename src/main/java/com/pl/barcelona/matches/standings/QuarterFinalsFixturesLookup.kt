/*
 * Computes fixtures on demand by delegating to ChampionsLeagueProcessor.getRoundOf16Fixtures with
 * the stored table data and fixtures. SemiFinalsFixturesLookup uses it as its lookup.
 */
package com.pl.barcelona.matches.standings

import com.drametor.entities.footballdata.fixture.Fixture
import football.standings.StandingsViewData

class QuarterFinalsFixturesLookup(
    private val tableData: StandingsViewData?,
    private val allFixtures: List<Fixture>,
) : () -> List<Fixture> {
    override fun invoke(): List<Fixture> {
        return ChampionsLeagueProcessor.getRoundOf16Fixtures(tableData, allFixtures)
    }
}
