/*
 * Loads Champions League standings and knockout fixtures and publishes them, with the play-off
 * draw data, as the Champions tab state. fetchData reads the standings on the IO dispatcher, tags
 * each row by position, then reads the knockout fixtures and passes all three to
 * ChampionsLeagueProcessor.buildBracket. ChampionsTabViewModel handles actions: Init, Retry and
 * ResetDebugState each restart collection of a draws flow through collectDrawsData, cancelling the
 * previous collection first. Debug changes patch single matches in a shown bracket, and the sheet
 * events toggle showStandingsSheet, all through setScreenState.
 */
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
import androidx.lifecycle.viewModelScope
import api.response.ErrorState
import app.fixtures.FixtureMatches
import com.pl.barcelona.core.base.BaseFlowViewModel
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.repository.CompSeasonsRepository
import football.standings.StandingsMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Any exception from either fetch or from the bracket build ends loading with an ExceptionError
 * instead of publishing partial data.
 */
internal suspend fun ChampionsTabViewModel.fetchData(bracketDrawData: List<PlayOffWidgetData>) {
  try {
    // The standings result is reduced by getOrNull, so tableData is nullable and buildBracket is
    // handed whatever is left.
    val tableData =
      (
        withContext(Dispatchers.IO) {
          val response =
            compSeasonsRepository.getCompSeasonStandingsSuspend(
              clubConfig.getChampionsLeagueCompSeason(),
              true,
            )
          // A Failure is rewrapped with the same error so both branches share one result type for
          // getOrNull.
          return@withContext when (response) {
            is Success -> {
              val standings = response.value
              val mappedTable =
                standingsMapper.mapStandings(
                  standings,
                  false,
                )
              // Keeps every group and rebuilds only the entry lists, with each entry annotated.
              Success(
                StandingsViewData.copyWithGroups(mappedTable, ArrayList(
                  mappedTable.standingsViewGroupList.map { standingsViewGroupData ->
                    standingsViewGroupData.copy(
                      standingsViewEntryList =
                        standingsViewGroupData.standingsViewEntryList.map {
                          // Ranges are inclusive: position 8 gets next round, 9 and 24 get
                          // play-offs, and 25 gets NONE.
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
      ).getOrNull()
    // Fixtures are fetched only after the standings. An empty publisher or null content gives an
    // empty list, not an error.
    val fixtures = withContext(Dispatchers.IO) {
      fixturesRepository.getChampionsLeagueKnockoutFixtures().awaitFirstOrNull()?.content ?: emptyList()
    }

    // Runs on the caller's context, after both IO blocks have returned.
    val data = ChampionsLeagueProcessor.buildBracket(fixtures, bracketDrawData, tableData)
    // Loading, standings and bracket change in one state update, so no half-filled state is shown.
    setScreenState {
      copy(loading = false, standings = tableData, bracket = data)
    }
  } catch (ex: Exception) {
    setScreenState { copy(loading = false, error = ExceptionError(ex)) }
  }
}

/**
 * The play-off draw widgets that a Champions League bracket is built from.
 */
typealias PhaseData = List<PlayOffWidgetData>

/**
 * The Champions tab: league phase standings, and the knockout bracket once it is drawn.
 */
data class ChampionsTabState(
    val loading: Boolean,
    val error: ErrorState?,
    val standings: StandingsViewData?,
    val barcelonaId: Int,
    val bracket: StandingsContent,
    val refreshing: Boolean,
    val showStandingsSheet: Boolean = false,
)

/**
 * No bracket yet: the tab shows the league phase table instead.
 */
data class StandingsEmpty(val data: StandingsViewData?) : StandingsContent()

/**
 * The standings sheet was closed.
 */
object StandingsSheetDismissed : StandingsScreenEvent()

class ChampionsTabViewModel(
    internal val fixturesRepository: FixtureMatches,
    internal val compSeasonsRepository: CompSeasonsRepository,
    internal val clubConfig: FootballIdProvider,
    internal val standingsMapper: StandingsMapper,
) : BaseFlowViewModel<ChampionsTabState, Unit, StandingsScreenEvent>() {

    // The running draws collection, kept so the next Init, Retry or ResetDebugState can cancel it.
    private var drawsJob: Job? = null

    // Starts in loading, with no error or standings, an empty bracket and no refresh in progress.
    override fun createInitialScreenState() =
        ChampionsTabState(true, null, null, clubConfig.getBarcelonaClubId(), StandingsEmpty(null), false)

    override suspend fun handleActions(action: StandingsScreenEvent) {
        when (action) {
            is Init -> {
                @Suppress("UNCHECKED_CAST")
                collect(action.drawsDataBus as Flow<PhaseData>)
            }
            is Retry -> {
                // Retry first replaces the whole state with a fresh loading state, which drops the
                // error, the standings, the bracket and the sheet flag, and then restarts
                // collection.
                setScreenState(ShowPlayersListState(this))
                @Suppress("UNCHECKED_CAST")
                collect(action.drawsDataBus as Flow<PhaseData>)
            }
            is ResetDebugState -> {
                @Suppress("UNCHECKED_CAST")
                collect(action.drawsDataBus as Flow<PhaseData>)
            }
            is ChampionsTabDebugStateChange -> setScreenState {
                // Debug changes apply only while a Bracket is shown. With StandingsEmpty the state
                // comes back unchanged.
                val bracket = bracket as? Bracket ?: return@setScreenState this
                // Only the round whose label matches the stage is rebuilt. For example, a
                // quarter-finals stage with index 2 changes quarterFinals[2] alone. The final is
                // wrapped in a one-element list, so only index 0 can match it.
                fun List<StandingsUiState>.change(label: StandingsLabel) =
                    if (action.stage == label) mapIndexed { i, it -> if (i == action.index) it.withStatus(action) else it } else this
                copy(bracket = bracket.copy(
                    playOffs = bracket.playOffs.change(StandingsLabel.labelPlayOffs),
                    roundOf16 = bracket.roundOf16.change(StandingsLabel.labelRoundOf16),
                    quarterFinals = bracket.quarterFinals.change(StandingsLabel.labelQuarterFinals),
                    semiFinals = bracket.semiFinals.change(StandingsLabel.labelSemiFinals),
                    final = listOf(bracket.final).change(StandingsLabel.labelFinal).first(),
                ))
            }
            ViewTableButtonTapped.viewTable -> setScreenState { copy(showStandingsSheet = true) }
            StandingsSheetDismissed -> setScreenState { copy(showStandingsSheet = false) }
        }
    }

    // Each draw the bus delivers rebuilds the bracket; a new bus replaces the old collection.
    private fun collect(drawsDataBus: Flow<PhaseData>) {
        // Cancelling first means only the latest bus keeps feeding the bracket.
        drawsJob?.cancel()
        // Launched in viewModelScope, so the collection also stops when the view model is cleared.
        drawsJob = viewModelScope.launch { collectDrawsData(drawsDataBus) }
    }

    // Legged takes leggedGameStatus and Single takes singleGameStatus. A null status, or any other
    // item type, leaves the item unchanged.
    private fun StandingsUiState.withStatus(change: ChampionsTabDebugStateChange): StandingsUiState = when (this) {
        is Legged -> change.leggedGameStatus?.let { copy(debugState = it) } ?: this
        is Single -> change.singleGameStatus?.let { copy(debugState = it) } ?: this
        else -> this
    }
}
