/*
 * Renders the Copa tab. CopaTab collects the view model's screen state, provides the club id
 * through LocalBarcaId and passes the state to CopaTabContent. CopaTabContent wraps a loading and
 * error scaffold whose retry sends InitAction. Inside it, a debug scaffold surrounds a vertical
 * bracket that runs from the round of 16 to the final and shows the Copa trophy icon. The debug
 * controls either reset through RefreshAction or forward per-match stage and status changes as
 * DebugStateChange.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.pl.barcelona.R
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState

@Composable
internal fun CopaTabContent(
  state: State<CopaTabState>,
  viewModel: CopaTabViewModel
) {
  CalendarBaseScaffold(
    state.value.loading,
    state.value.error,
    { viewModel.setAction(InitAction) }) {

    val bracketData = viewModel.screenState.value.bracketData
    val debugData = BracketDebugViewData(
      playOffs = null,
      roundOf16 = bracketData.roundOf16,
      quarterFinals = bracketData.quarterFinals,
      semiFinals = bracketData.semiFinals,
      final = bracketData.final,
      resetDebugState = { viewModel.setAction(RefreshAction) },
      debugStateChange = { matchIndex, stage, legStatus, singleGameStatus ->
        viewModel.setAction(DebugStateChange(matchIndex, stage, legStatus, singleGameStatus))
      })
    DebugViewScaffold(debugData) {
      BracketVerticalView(
        true,
        null,
        roundOf16 = state.value.bracketData.roundOf16,
        quarterFinals = state.value.bracketData.quarterFinals,
        semiFinals = state.value.bracketData.semiFinals,
        final = state.value.bracketData.final,
        trophyRes = R.drawable.ic_tab_copa
      )
    }
  }
}

@Composable
fun CopaTab(viewModel: CopaTabViewModel) {
    // collectAsState recomposes this tree each time screenState emits a new value.
    val state = viewModel.screenState.collectAsState()
    CompositionLocalProvider(LocalBarcaId provides state.value.barcaClubId) {
        CopaTabContent(state, viewModel)
    }
}
