/*
 * Chooses what the standings area shows for a team selection. For the first team it stacks
 * StandingsTabRow over a HorizontalPager whose page index equals a StandingsTab ordinal, so the
 * row and the pager must share that ordering. The row's highlight is read from
 * state.value.selectedTab, which the view model's state supplies. Any other selection shows a web
 * page whose address comes from webUrlProvider.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import com.pl.barcelona.core.compose.BaseWebView
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.data.team.TeamSelectionType
import com.pl.barcelona.nam.ChampionsTabBracketViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content shown for the selected team: the first team gets the standings tabs
 * and pager, any other team gets its standings web page.
 */
@Suppress("all")
internal class AnimatedTeamContent(
    val webUrlProvider: WebUrlProvider,
    val pagerState: PagerState,
    val state: State<StandingsScreenState>,
    val coroutineScope: CoroutineScope,
    val viewModel: StandingsViewModel2,
    val getTabViewModel:
            (Class<out @JvmSuppressWildcards ViewModel>) -> @JvmSuppressWildcards ViewModel?,
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        teamSelection: TeamSelectionType
    ) {
        when (teamSelection) {
            // Only FIRST_TEAM gets the tabs and pager; every other selection falls through to the
            // web view branch below.
            TeamSelectionType.FIRST_TEAM -> Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A tap does two things. It launches the pager scroll in coroutineScope, which
                // returns at once, and it sends OnTabSelected to the view model, whose state then
                // updates selectedTab. For example, tapping the tab with ordinal 2 animates to
                // page 2.
                StandingsTabRow(
                    selectedTab = state.value.selectedTab,
                    onTabSelected = { tab ->
                        coroutineScope.launch { pagerState.animateScrollToPage(tab.ordinal) }
                        viewModel.setAction(OnTabSelected(tab))
                    }
                )

                // Pages change only through the tab row
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    userScrollEnabled = false
                ) { page ->
                    when (page) {
                        // Each page looks up its view model by class through getTabViewModel and
                        // casts it. The lookup must return a non-null instance of that class, or
                        // the cast throws. A page index that matches no branch composes nothing.
                        StandingsTab.Liga.ordinal -> LigaTab(
                            viewModel = getTabViewModel(LigaTabViewModel::class.java)
                                    as LigaTabViewModel
                        )

                        // The Champions page needs two view models, a table one and a bracket one,
                        // and looks up both the same way.
                        StandingsTab.Champions.ordinal -> ChampionsTab(
                            championsTabViewModel = getTabViewModel(ChampionsTabViewModel::class.java) as ChampionsTabViewModel,
                            championsTabBracketViewModel = getTabViewModel(ChampionsTabBracketViewModel::class.java) as ChampionsTabBracketViewModel
                        )

                        StandingsTab.Copa.ordinal -> CopaTab(
                            viewModel = getTabViewModel(CopaTabViewModel::class.java)
                                    as CopaTabViewModel
                        )
                    }
                }

            }

            else -> BaseWebView(
                webUrlProvider.getStandingsUrlForOtherTeam(teamSelection)
            )
        }
    }
}
