package com.pl.barcelona.matches.standings

import api.response.ExceptionError
import api.response.Failure
import api.response.Success
import com.pl.barcelona.core.extensions.getOrNull
import com.pl.barcelona.matches.data.AnnotationType
import com.pl.barcelona.nam_data.widgets.PlayOffWidgetData
import football.standings.StandingsViewData
import football.standings.StandingsViewEntryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactive.awaitFirstOrNull
import kotlinx.coroutines.withContext

internal suspend fun ChampionsTabViewModel.fetchData(bracketDrawData: List<PlayOffWidgetData>) {
  try {
    val tableData =
      getOrNull(
        withContext(Dispatchers.IO) {
          val response =
            compSeasonsRepository.getCompSeasonStandingsSuspend(
              clubConfig.getChampionsLeagueCompSeason(),
              true,
            )
          return@withContext when (response) {
            is Success -> {
              val standings = response.value
              val mappedTable =
                standingsMapper.mapStandings(
                  standings,
                  false,
                )
              Success(
                StandingsViewData.copyWithGroups(mappedTable, ArrayList(
                  mappedTable.standingsViewGroupList.map { standingsViewGroupData ->
                    standingsViewGroupData.copy(
                      standingsViewEntryList =
                        standingsViewGroupData.standingsViewEntryList.map {
                          // Positions 1–8 go to the next round and 9–24 to the playoffs. Any other
                          // position, including 0 or anything above 24, gets no annotation.
                          StandingsViewEntryData.withAnnotation(it,
                            when (it.position) {
                              in 1..8 -> AnnotationType.CHAMPIONS_LEAGUE_NEXT_ROUND
                              in 9..24 -> AnnotationType.CHAMPIONS_LEAGUE_PLAYOFFS
                              else -> AnnotationType.NONE
                            }
                          )
                        }.toMutableList()
                    )
                  }.toMutableList()
                ))
              )
            }
            is Failure -> Failure(response.error)
          }
        }
      )
    // The fixtures request starts only after the standings request finishes, so the two calls run
    // one after the other.
    val fixtures = withContext(Dispatchers.IO) {
      // A missing first emission or null content becomes an empty list, so the bracket is still
      // built.
      fixturesRepository.getChampionsLeagueKnockoutFixtures().awaitFirstOrNull()?.content ?: emptyList()
    }

    val data = ChampionsLeagueProcessor.buildBracket(fixtures, bracketDrawData, tableData)
    setScreenState {
      copy(loading = false, standings = tableData, bracket = data)
    }
  } catch (ex: Exception) {
    setScreenState { copy(loading = false, error = ExceptionError(ex)) }
  }
}
