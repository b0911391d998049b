/*
 * Renders the Liga tab from a LigaTabState as a loading indicator, a standings table or an error
 * view with retry. Crossfade is keyed on state.standings, so it animates when that value changes.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pl.barcelona.matches.data.AnnotationType

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
internal fun LigaTabContent(
    state: LigaTabState,
    setAction: (StandingsRetryAction) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        BoxWithConstraints(modifier = Modifier.align(Alignment.Center)) {
            Crossfade(
                state.standings,
                label = "Standings cross fade",
                content = { standings ->
                    when {
                        // Loading is checked first, so the spinner wins even when standings or an
                        // error are also set. If nothing matches (not loading, no standings, no
                        // error), the box stays empty.
                        state.loading -> {
                            BaseLoadingState()
                        }

                        standings != null -> {
                            SharedTransitionLayout {
                                // The table gets four qualification annotation types for marking
                                // positions.
                                StandingsTable(
                                    standings,
                                    listOf(AnnotationType.CHAMPIONS, AnnotationType.EUROPA_LEAGUE, AnnotationType.CONFERENCE_LEAGUE, AnnotationType.SEGUNDA_DIVISION)
                                )
                            }
                        }

                        state.error != null -> {
                            // Retry sends StandingsRetryAction.retry through setAction, which
                            // LigaTab binds to viewModel.setAction.
                            BaseErrorState(onRetry = {
                                setAction(StandingsRetryAction.retry)
                            })
                        }
                    }
                })
        }
    }
}
