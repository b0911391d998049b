/*
 * Bundles one fixture with optional stats, standings, head-to-head, last meetings, paired form
 * matches and season stats; only the fixture is required, and every other section defaults to
 * null.
 */
package com.pl.barcelona.matchcentre.info.stats.model

import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.match.HeadToHeadResponse
import football.standings.StandingsViewData

data class MatchCentreStatsViewData(
    var fixture: Fixture,
    var stats: List<StatRowViewData>? = null,
    var standings: StandingsViewData? = null,
    var headToHead: HeadToHeadResponse? = null,
    var lastMeetings: List<Fixture>? = null,
    var formMatches: List<Pair<Fixture, Fixture>>? = null,
    var seasonStats: List<StatRowViewData>? = null
)
