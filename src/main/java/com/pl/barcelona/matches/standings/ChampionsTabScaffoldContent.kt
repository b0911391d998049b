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

/**
 * Keeps the scaffold, debug overlay and standings sheet tied to one state and both view models.
 */
internal class ChampionsTabScaffoldContent(
    private val state: State<ChampionsTabState>,
    private val viewModel: ChampionsTabViewModel,
    private val bracketViewModel: ChampionsTabBracketViewModel,
    private val screenHeight: Float,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Retry sends the same bracket refresh flow that InitState uses.
        CalendarBaseScaffold(
            loading = state.value.loading,
            error = state.value.error,
            retry = {
                viewModel.setAction(
                    Retry(bracketViewModel.refreshEventsFlow)
                )
            },
        ) {
            // Read once so both debug callbacks send the same flow.
            val drawsDataBus = bracketViewModel.refreshEventsFlow
            // Debug data exists only when the current content is a Bracket; any other content
            // gives null.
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
                ChampionsTabContent(
                    state = state.value,
                    action = viewModel::setAction
                )
            }
        }
        // The sheet shows only when the flag is set and standings is non-null, which the later !!
        // relies on.
        if (state.value.showStandingsSheet && state.value.standings != null) {
            // skipPartiallyExpanded opens the sheet straight to full height, with no half-way
            // stop.
            val sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
            )
            // Dismissing the sheet here and through its own onDismiss both send StandingsSheetDismissed.
            ModalBottomSheet(
                onDismissRequest = { viewModel.setAction(StandingsSheetDismissed) },
                sheetState = sheetState,
                containerColor = Color.White,
                dragHandle = ChampionsTabLambda1.INSTANCE,
            ) {
                // The second argument is screenHeight * 0.85, so 800 gives 680.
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
