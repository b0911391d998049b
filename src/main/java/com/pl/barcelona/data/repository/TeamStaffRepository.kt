/*
 * Loads staff for a team in a given comp season and returns it as a Flowable.
 */
package com.pl.barcelona.data.repository

import com.pl.barcelona.data.match.FootballDataService

class TeamStaffRepository(private val footballDataService: FootballDataService) {

    /**
     * competitionId is sent as the compSeason argument.
     */
    fun getTeamStaff(teamId: Int, competitionId: Int) =
            footballDataService.getTeamStaff(teamId = teamId, compSeason = competitionId, altIds = ALT_IDS_TRUE).toFlowable()

    companion object {
        private const val ALT_IDS_TRUE = true
    }
}
