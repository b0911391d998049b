package com.pl.barcelona.matches.standings

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.core.compositions.WebUrlProviderLocal
import com.pl.barcelona.data.team.TeamSelectionType

/**
 * Parsed once at load; a six-digit hex string gives a fully opaque colour.
 */
val backgroundColor = Color(android.graphics.Color.parseColor("#F2F2F2"))

@Composable
fun SponsorRow(sponsor: @Composable () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.standings_powered_by).uppercase(),
            style = typography(BarcelonaFont.CONDENSED).bodySmall,
            color = Color.Black.copy(alpha = 0.5f)
        )
        Text(
            text = "|",
            style = typography(BarcelonaFont.CONDENSED).bodySmall,
            color = Color.Black.copy(alpha = 0.5f)
        )
        sponsor()
    }
}

@Composable
fun StandingsScreen(
    viewModel: StandingsViewModel,
    team: TeamSelectionType,

    getTabViewModel: (StandingsTab) -> Unit
) {
    val screenState by viewModel.screenState.collectAsState()
    // The page count comes from StandingsScreenPageCount; indexes with no matching tab show the
    // fallback text.
    var pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { StandingsScreenPageCount }
    )
    var coroutineScope = rememberCoroutineScope()
    val webUrlProvider = WebUrlProviderLocal.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SponsorRow(
            sponsor = {
                Image(
                    painter = painterResource(StandingScreenActionImage),
                    contentDescription = "sponsor_logo",
                    colorFilter = ColorFilter.tint(Color.Black)
                )
            },
        )

        // The content lambda reads selectedTeam, not team, so the outgoing content keeps the
        // previous team while the transition runs.
        AnimatedContent(targetState = team) { selectedTeam ->
            Column(
                modifier = Modifier.fillMaxSize()
                    .clip(RoundedTopCornerShape())
                    .background(backgroundColor)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                // The tab row's selection comes from screenState, while the pager's current page
                // is held separately in pagerState.
                StandingsTabRow(selectedTab = screenState.selectedTab, getTabViewModel)

                HorizontalPager(
                    modifier = Modifier.padding(horizontal = 16.dp)
                        .background(color = Color.White)
                        .fillMaxSize(),
                    state = pagerState,
                ) { currentTabIndex ->
                    when (currentTabIndex) {
                        // Only this tab passes showInfo = true.
                        StandingsTab.GROUPS_LEAGE_TABLE.ordinal -> LeagueTableViewList(
                            state = viewModel.standingsState.leagueTableViewState,
                            selectedTeamName = selectedTeam.name,
                            showInfo = true,
                            goToGameState = { },
                            goToWebBrowser = { openMode, url ->
                                when (openMode) {
                                    OpenMode.INTERNAL -> {

                                    }
                                    OpenMode.EXTERNAL -> {
                                        UrlHandler.openUrlInExternalBrowser(url)
                                    }
                                }
                            })

                        StandingsTab.EUROPA_CONFERENCE_LEAGUE.ordinal -> {
                            LeagueTableViewList(
                                state = viewModel.standingsState.europaConferenceViewState,
                                selectedTeamName = selectedTeam.name,
                                showInfo = false,
                                goToWebBrowser = { openMode, url ->
                                    when (openMode) {
                                        OpenMode.INTERNAL -> {

                                        }
                                        OpenMode.EXTERNAL -> {
                                            UrlHandler.openUrlInExternalBrowser(url)
                                        }
                                    }
                                },

                                goToGameState = { }
                            )
                        }

                        StandingsTab.COPA_DEL_REY.ordinal -> {
                            LeagueTableViewList(
                                state = viewModel.standingsState.copaDelReyViewState,
                                selectedTeamName = selectedTeam.name,
                                showInfo = false,
                                goToWebBrowser = { openMode, url ->
                                    when (openMode) {
                                        OpenMode.INTERNAL -> {

                                        }
                                        OpenMode.EXTERNAL -> {
                                            UrlHandler.openUrlInExternalBrowser(url)
                                        }
                                    }
                                },
                                goToGameState = { }
                            )
                        }

                        StandingsTab.UEFA_CHAMPIONS_LEAGUE.ordinal -> {
                            LeagueTableViewList(
                                state = viewModel.standingsState.uefaChampionsLeagueViewState,
                                selectedTeamName = selectedTeam.name,
                                showInfo = false,
                                goToWebBrowser = { openMode, url ->
                                    when (openMode) {
                                        OpenMode.INTERNAL -> {

                                        }
                                        OpenMode.EXTERNAL -> {
                                            UrlHandler.openUrlInExternalBrowser(url)
                                        }
                                    }
                                },
                                goToGameState = { }
                            )
                        }

                        else -> {
                            Text(
                                text = "No page"
                            )
                        }
                    }


                }
            }
        }
    }

}




/**
 * Tabs follow StandingsTab.entries, so each tab's position equals its ordinal, which is what
 * selectedTabIndex expects.
 */
@Composable
fun StandingsTabRow(
    selectedTab: StandingsTab,
    onSelectTab: (StandingsTab) -> Unit
) {
    val context = LocalContext.current
    // The Int overload is a percentage, giving 40 percent corners; the row and each tab are
    // clipped with it.
    val shape = RoundedCornerShape(40)
    // The empty indicator and divider drop the defaults, so selection shows only through each
    // Tab's selected state.
    TabRow(
        modifier = Modifier.padding(horizontal = 16.dp)
            .clip(shape)
            .background(backgroundColor),
        selectedTabIndex = selectedTab.ordinal,
        containerColor = Color.Transparent,
        contentColor = Color.Black,
        indicator = {

        },
        divider = {},
    ) {
        for (tab in StandingsTab.entries) {
            Tab(
                modifier = Modifier.clip(shape),
                text = {
                    Text(
                        text = tab.name,
                    )
                },
                selected = tab == selectedTab,
                onClick = {
                    onSelectTab(tab)
                }
            )
        }
    }
}
