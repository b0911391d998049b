/*
 * Builds the Compose standings screen: a sponsor row on top, then team-dependent content that
 * animates when the selected team changes. StandingsScreen collects the view model's screenState
 * and remembers a pager state, a coroutine scope and the web URL provider. It hands them all to
 * AnimatedTeamContent, so the pager keeps its page across team switches. StandingsTabRow draws a
 * rounded purple tab bar whose selection follows the StandingsTab enum ordinal, with its tabs
 * supplied by StandingsTabRowContent.
 */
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
import androidx.lifecycle.ViewModel
import com.pl.barcelona.R
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.core.compositions.WebUrlProviderLocal
import com.pl.barcelona.data.team.TeamSelectionType

val backgroundColor = Color(android.graphics.Color.parseColor("#F2F2F2"))

/**
 * Lays out an uppercased label, a "|" separator and the caller's sponsor content in one vertically
 * centred row, with the text in half-opacity black.
 */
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
    viewModel: StandingsViewModel2,
    team: TeamSelectionType,

    getTabViewModel: (Class<out @JvmSuppressWildcards ViewModel>) -> @JvmSuppressWildcards ViewModel?
) {
    // Passed on as a State object rather than its value, so composables further down that read it
    // recompose on each update.
    val screenState = viewModel.screenState.collectAsState()
    // The page count comes from PagerStateCount, one page per tab.
    var pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = PagerStateCount
    )
    // Scope tied to this composition and cancelled when it leaves; it is handed to
    // AnimatedTeamContent.
    var coroutineScope = rememberCoroutineScope()
    val webUrlProvider = WebUrlProviderLocal.localWebUrlProvider.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SponsorRow(
            sponsor = {
                Image(
                    painter = painterResource(R.drawable.sponsor_cupra_primary),
                    contentDescription = "sponsor_logo",
                    colorFilter = ColorFilter.tint(Color.Black)
                )
            },
        )

        // Keying AnimatedContent on team animates between teams, while the pager state and scope
        // are remembered outside it and survive a team change. AnimatedTeamContent returns a
        // lambda that is invoked with the AnimatedContent scope as receiver and the selected team.
        AnimatedContent(targetState = team) { selectedTeam ->
            AnimatedTeamContent(webUrlProvider, pagerState, screenState, coroutineScope, viewModel, getTabViewModel)
                .invoke(this, selectedTeam)
        }
    }

}




@Composable
fun StandingsTabRow(
    selectedTab: StandingsTab,
    onTabSelected: (StandingsTab) -> Unit
) {
    val context = LocalContext.current
    // 40 is a percent corner radius, and clipping before background keeps the purple inside the
    // rounded shape.
    val shape = RoundedCornerShape(40)
    // selectedTabIndex uses the enum ordinal, so tabs must be emitted in StandingsTab declaration
    // order; the empty indicator and divider lambdas draw nothing in place of the defaults.
    TabRow(
        modifier = Modifier.padding(horizontal = 16.dp)
            .clip(shape)
            .background(Color(context.getColor(R.color.pl_purple))),
        selectedTabIndex = selectedTab.ordinal,
        containerColor = Color.Transparent,
        contentColor = Color.Black,
        indicator = {

        },
        divider = {},
    ) {
        StandingsTabRowContent(selectedTab, onTabSelected, shape, context).invoke()
    }
}
