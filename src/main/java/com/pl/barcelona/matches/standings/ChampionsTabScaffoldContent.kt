package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.pl.barcelona.matches.data.AnnotationType
import com.pl.barcelona.nam.ChampionsTabBracketViewModel

/**
 * Keeps the scaffold, debug overlay and standings sheet tied to one state and both view models.
 */
private class ChampionsTabScaffoldContent(
    private val state: State<StandingsUiState>,
    private val viewModel: ChampionsTabViewModel,
    private val bracketViewModel: ChampionsTabBracketViewModel,
    private val screenHeight: Float,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Retry sends the same bracket refresh flow that InitState uses.
        CalendarBaseScaffold(
            showCalendar = state.value.showCalendar,
            debugData = state.value.bracketDebugData,
            onRefresh = {
                viewModel.setAction(
                    StandingsScreenEvent.Retry(bracketViewModel.refreshEventsFlow)
                )
            },
        ) {
            // Read once so both debug callbacks send the same flow.
            val drawsDataBus = bracketViewModel.refreshEventsFlow
            // Debug data exists only when the current content is a Bracket; any other content
            // gives null.
            val content = viewModel.getCurrentScreenState().content as? Bracket
            val debugData =
                content?.let { bracket ->
                    BracketDebugViewData(
                        playOffs = bracket.playOffs,
                        roundOf16 = bracket.roundOf16,
                        quarterFinals = bracket.quarterFinals,
                        semiFinals = bracket.semiFinals,
                        finalMatch = bracket.finalMatch,
                        onClearMatches = {
                            viewModel.setAction(
                                StandingsScreenEvent.ClearCachedBracketState(
                                    refreshEventsFlow = drawsDataBus
                                )
                            )
                        },
                        onResetFilters = {
                            viewModel.setAction(
                                StandingsScreenEvent.ResetFilters(
                                    refreshEventsFlow = drawsDataBus
                                )
                            )
                        },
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
            // Dismissing the sheet here and through its own onDismiss both send LoadAdsCoroutine.
            ModalBottomSheet(
                onDismissRequest = { viewModel.setAction(StandingsScreenEvent.LoadAdsCoroutine) },
                sheetState = sheetState,
                containerColor = Color.e,
                dragHandle = { ChampionsTabComposables.championsLambda1() },
            ) {
                // The second argument is screenHeight * 0.85, so 800 gives 680.
                StandingsTableBottomSheet(
                    modifier = V_2.e(
                        Float.NaN,
                        screenHeight * 0.85f
                    ),
                    standings = state.value.standings!!,
                    annotationTypes = listOf(
                        AnnotationType.CHAMPIONS_LEAGUE_NEXT_ROUND,
                        AnnotationType.CHAMPIONS_LEAGUE_PLAYOFFS,
                    ),
                    onDismiss = { viewModel.setAction(StandingsScreenEvent.LoadAdsCoroutine) }
                )
            }
        }
    }
}
