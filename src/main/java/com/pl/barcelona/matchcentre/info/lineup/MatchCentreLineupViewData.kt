/*
 * Bundles both teams' player lists, benches, team details and integer-keyed event lists into one
 * data holder.
 */
package com.pl.barcelona.matchcentre.info.lineup

import com.drametor.entities.footballdata.common.Player
import com.drametor.entities.footballdata.common.Team
import com.drametor.entities.footballdata.match.Event

/**
 * Only the two player lists and barcelonaPosition must be passed; the other fields default to
 * null, and six of eight can be reassigned later.
 */
data class MatchCentreLineupViewData(
    var teamHomePlayers: List<Player>?,
    var teamAwayPlayers: List<Player>?,
    val barcelonaPosition: Int,
    val teamHomeBench: List<Player>? = null,
    var teamAwayBench: List<Player>? = null,
    var homeTeamInfo: Team? = null,
    var awayTeamInfo: Team? = null,
    var eventsHashMap: HashMap<Int, MutableList<Event>>? = null
)
