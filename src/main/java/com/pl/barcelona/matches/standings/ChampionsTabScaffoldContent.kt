/*
 * Builds the Champions League tab. ChampionsTab collects the screen state, starts the init effect
 * once and passes the state, both view models and the screen height to
 * ChampionsTabScaffoldContent. That scaffold shows loading or error with a retry, wraps the
 * content in a debug scaffold fed by the current bracket, and overlays a standings sheet when the
 * state asks for one. ChampionsTabContent chooses between bracket and table, and every user event
 * returns through setAction on the tab view model.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pl.barcelona.matches.data.AnnotationType
import com.pl.barcelona.nam.ChampionsTabBracketViewModel
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalConfiguration
import com.pl.barcelona.R

/**
 * Holds a State rather than a snapshot, so each state.value read inside invoke sees the latest
 * screen state and recomposes when it changes.
 */
internal class ChampionsTabScaffoldContent(
    private val state: State<ChampionsTabState>,
    private val viewModel: ChampionsTabViewModel,
    private val bracketViewModel: ChampionsTabBracketViewModel,
    private val screenHeight: Float,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Retry passes the same refreshEventsFlow that Init does, so a retried load keeps
        // listening to the same bracket refresh source.
        CalendarBaseScaffold(
            loading = state.value.loading,
            error = state.value.error,
            retry = {
                viewModel.setAction(
                    Retry(bracketViewModel.refreshEventsFlow)
                )
            },
        ) {
            val drawsDataBus = bracketViewModel.refreshEventsFlow
            // Reads screenState from the view model directly. When the bracket is anything but a
            // Bracket, such as StandingsEmpty, content is null and so is debugData.
            val content = viewModel.screenState.value.bracket as? Bracket
            val debugData =
                content?.let { bracket ->
                    BracketDebugViewData(
                        playOffs = bracket.playOffs,
                        roundOf16 = bracket.roundOf16,
                        quarterFinals = bracket.quarterFinals,
                        semiFinals = bracket.semiFinals,
                        final = bracket.final,
                        resetDebugState = ResetDebugStateAction(viewModel, drawsDataBus),
                        debugStateChange = DebugStateChangeAction(viewModel),
                    )
                }
            DebugViewScaffold(debugData = debugData) {
                // Content events go straight to setAction, so the bracket's table button sends
                // ViewTableButtonTapped.viewTable to the view model.
                ChampionsTabContent(
                    state = state.value,
                    action = viewModel::setAction
                )
            }
        }
        // The sheet opens only when standings exist as well as being requested, which keeps the
        // later non-null assertion from throwing.
        if (state.value.showStandingsSheet && state.value.standings != null) {
            // Setting skipPartiallyExpanded makes the sheet open straight to full height instead
            // of stopping half way.
            val sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
            )
            // Dismissing the sheet here and through its own onDismiss both send StandingsSheetDismissed.
            ModalBottomSheet(
                onDismissRequest = { viewModel.setAction(StandingsSheetDismissed) },
                sheetState = sheetState,
                containerColor = Color.White,
                dragHandle = ChampionsTabNoDragHandle.INSTANCE,
            ) {
                // The maximum height is 85% of the screen height, so an 800 dp screen caps the
                // sheet at 680 dp. A NaN minimum leaves the lower bound unspecified.
                StandingsTableBottomSheet(
                    modifier = Modifier.heightIn(
                        Float.NaN.dp,
                        (screenHeight * 0.85f).dp
                    ),
                    standings = state.value.standings!!,
                    annotationTypes = listOf(
                        AnnotationType.CHAMPIONS_LEAGUE_NEXT_ROUND,
                        AnnotationType.CHAMPIONS_LEAGUE_PLAYOFFS,
                    ),
                    onDismiss = { viewModel.setAction(StandingsSheetDismissed) }
                )
            }
        }
    }
}

@Composable
internal fun ChampionsTab(
    championsTabViewModel: ChampionsTabViewModel,
    championsTabBracketViewModel: ChampionsTabBracketViewModel,
) {
    // collectAsState turns the screen state flow into a State, so new values recompose this tab.
    val state = championsTabViewModel.screenState.collectAsState()
    // The bracket view model's draws feed the tab from its first composition on.
    LaunchedEffect(Unit) { ChampionsTabInitEffect(championsTabViewModel, championsTabBracketViewModel)(this) }
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    ChampionsTabScaffoldContent(state, championsTabViewModel, championsTabBracketViewModel, screenHeight)()
}

/**
 * The knockout bracket once it is drawn, else the league phase table.
 */
@Composable
internal fun ChampionsTabContent(state: ChampionsTabState, action: (StandingsScreenEvent) -> Unit) {
    CompositionLocalProvider(LocalBarcaId provides state.barcelonaId) {
        // A StandingsEmpty with null data renders nothing, leaving the tab blank.
        when (val content = state.bracket) {
            is Bracket -> BracketVerticalView(
                content.displayPlayOffLines,
                content.playOffs,
                content.roundOf16,
                content.quarterFinals,
                content.semiFinals,
                content.final,
                R.drawable.ic_competition_home_cl,
                ChampionsTabContentDismiss(action),
            )
            is StandingsEmpty -> content.data?.let { TableView(it) }
        }
    }
}
