/*
 * Loads competition-season standings and structure from the football data service. Standings
 * requests always ask for detail level 2 with alternative ids turned on. The Flowable variant can
 * take its season from the id provider, while the suspend variant needs an explicit season and
 * wraps the call in safeCall.
 */
package com.pl.barcelona.data.repository

import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.extensions.safeCall
import com.pl.barcelona.data.match.FootballDataService

class CompSeasonsRepository(private val footballDataService: FootballDataService,
                            private val footballIdProvider: FootballIdProvider) {

    companion object {
        private const val ALT_IDS_TRUE = "true"
        private const val DETAIL_LEVEL_DETAILED = 2
    }

    /**
     * Kotlin evaluates the default season from the provider again on each call that leaves it out.
     */
    fun getCompSeasonStandings(compSeason: String = footballIdProvider.getLaLigaCompSeason(),
                               liveData: Boolean? = false) =
            footballDataService.getCompSeasonStandings(compSeason, DETAIL_LEVEL_DETAILED, ALT_IDS_TRUE, liveData).toFlowable()

    suspend fun getCompSeasonStandingsSuspend(compSeason: String,
                               liveData: Boolean? = false) =
            safeCall(
            {
                footballDataService.getCompSeasonStandingsSuspend(compSeason, DETAIL_LEVEL_DETAILED, ALT_IDS_TRUE, liveData)
            },
            { response -> response }
    )

    fun getCompSeasonStructure(compSeason: String) =
            footballDataService.getCompSeasonStructure(compSeason).toFlowable()
}
