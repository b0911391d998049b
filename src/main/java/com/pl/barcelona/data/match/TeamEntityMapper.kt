/*
 * Builds TeamEntity from two response shapes, a TeamScore wrapping a team and a bare TeamInfo2,
 * using the same field rules. Names fall back from the team to its club and then to an empty
 * string. A missing id or opta id throws, since both the id and the badge URL are required.
 */
package com.pl.barcelona.data.match

import api.response.Mapper
import app.football.model.TeamInfo2
import app.football.model.TeamScore
import app.model.TeamEntity
import com.pl.barcelona.data.common.FcbUrls

class TeamEntityMapper : Mapper<TeamScore, TeamEntity>() {

    override fun mapFrom(from: TeamScore): TeamEntity {
        // The absent team wrapper and the absent id share one message, so both failures read as a
        // missing id.
        val team = from.team ?: throw IllegalArgumentException("Team does not have an id!")
        val id = team.id?.toLong() ?: throw IllegalArgumentException("Team does not have an id!")

        return TeamEntity(
            name = team.name ?: team.club?.name ?: "",
            shortName = team.shortName ?: team.club?.shortName ?: "",
            abbreviation = team.club?.abbr ?: "",
            badgeUrl = team.altIds?.opta?.let { FcbUrls.getBadgeHiResUrl(it) }
                ?: throw IllegalArgumentException("Team does not have an opta id!"),
            id = id
        )
    }

    fun mapFromTeamInfo(from: TeamInfo2): TeamEntity {
        val id = from.id?.toLong() ?: throw IllegalArgumentException("Team does not have an id!")

        return TeamEntity(
            name = from.name ?: from.club?.name ?: "",
            shortName = from.shortName ?: from.club?.shortName ?: "",
            abbreviation = from.club?.abbr ?: "",
            badgeUrl = from.altIds?.opta?.let { FcbUrls.getBadgeHiResUrl(it) } ?: throw IllegalArgumentException("Team does not have an opta id!"),
            id = id
        )
    }
}
