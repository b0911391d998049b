/*
 * Builds the fixture card shown in a calendar bottom sheet: a white banner with the competition
 * logo, both team badges and a centre column for the score, time or date, followed by a row of
 * action buttons. CalendarBottomSheetFixtureView is the entry point. It reads a
 * FixtureCalendarItem and passes its fixture down to GameBanner and ButtonsRow. The fixture's
 * state, checked with isLive, isCompleted and isUpcoming, decides what the centre column shows and
 * which buttons appear. Taps are only forwarded to the caller's callbacks; nothing here keeps
 * state.
 */
package com.pl.barcelona.matches.calendar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pl.barcelona.R
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.PrimaryButton
import com.pl.barcelona.core.compose.TeamBadgeWithFallback
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.data.common.FcbUrls
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.fixture.Team

import football.standings.FixtureFormatter
import api.response.LocaleResolver
import app.model.TicketEntity
import app.model.TicketInfoEntity

import java.text.SimpleDateFormat
import java.util.Date

@Composable
fun GameBanner(
    fixture: Fixture,
    @DrawableRes competitionLogoRes: Int?,
) {
    // The background comes before both padding calls, so the white rounded card also covers the
    // padding. The padding calls stack to give 16dp on each side, 12dp at the top and 24dp at the
    // bottom.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color.White,
                RoundedCornerShape(16.dp),
            )
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp, bottom = 24.dp),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            CompetitionLogo(competitionLogoRes)
            ScoreRow(fixture)
        }
    }
}

@Composable
fun CompetitionLogo(
    @DrawableRes competitionLogoRes: Int?,
) {
    // With no logo, a Spacer of the same 20dp height keeps the score row at the same vertical
    // position.
    competitionLogoRes?.let { logoRes ->
        Icon(
            modifier = Modifier.size(width = 42.dp, height = 20.dp),
            painter = painterResource(logoRes),
            contentDescription = stringResource(R.string.competitionLogo),
            tint = Color.Unspecified,
        )
    } ?: run {
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
fun ScoreRow(fixture: Fixture) {
    // The first team is shown as home, the last one as away
    val homeTeam = fixture.teams?.firstOrNull() ?: return
    // If there is no team list, or it is empty, nothing is drawn. If it holds a single team,
    // firstOrNull and lastOrNull return the same team, so it appears on both sides.
    val awayTeam = fixture.teams?.lastOrNull() ?: return

    // The two badges and the score each take weight 1f, so each gets a third of the row's width.
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TeamBadge(
            team = homeTeam,
        )
        Score(
            fixture = fixture,
        )
        TeamBadge(
            team = awayTeam,
        )
    }
}

@Composable
fun RowScope.Score(
    fixture: Fixture,
) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Upcoming fixture without a kickoff label: only a placeholder, no date
        if (fixture.kickoff?.label == null && fixture.isUpcoming()) {
            Text(
                text = "-",
                color = ScoreColor,
                textAlign = TextAlign.Center,
                style = typography(BarcelonaFont.CONDENSED).displayLarge,
            )
        } else {
            // The when has no else branch, so a fixture that is not live, completed or upcoming
            // leaves this top slot empty, though the date line below is still drawn.
            when {
                // Live fixtures pass the formatted minute and hasMinutes = true, so the divider
                // shows the live indicator around the minute text. Scores that are missing show as
                // 0.
                fixture.isLive() ->
                    ScoreNumbers(
                        minutes = FixtureFormatter.formatMinute(fixture),
                        hasMinutes = true,
                        homeScore = fixture.teams?.firstOrNull()?.score ?: 0,
                        awayScore = fixture.teams?.lastOrNull()?.score ?: 0,
                    )
                // Completed fixtures leave minutes null and hasMinutes false, so the divider
                // between the two scores is empty and not live.
                fixture.isCompleted() ->
                    ScoreNumbers(
                        homeScore = fixture.teams?.firstOrNull()?.score ?: 0,
                        awayScore = fixture.teams?.lastOrNull()?.score ?: 0,
                    )
                fixture.isUpcoming() -> {
                    // A missing kickoff time falls back to 0 milliseconds, and that value is
                    // formatted like any other.
                    val kickoffMillis = fixture.kickoff?.millis ?: 0L
                    val formattedTime = FixtureFormatter.formatTime(kickoffMillis, SimpleDateFormat())
                    Text(
                        text = formattedTime,
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = typography(BarcelonaFont.CONDENSED).displayLarge,
                    )
                }
            }
            // The date line runs for every fixture that reaches this branch, whichever state was
            // shown above. For example, with an English locale the pattern "EEEE d LLL" gives
            // "Saturday 3 Jun", shown as "SATURDAY 3 JUN".
            run {
                val kickoffMillis = fixture.kickoff?.millis ?: 0L
                val formattedDate = SimpleDateFormat("EEEE d LLL", LocaleResolver.resolveLocale())
                    .format(Date(kickoffMillis))
                Text(
                    text = formattedDate.uppercase(),
                    color = ScoreColor,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = typography(BarcelonaFont.CONDENSED).bodyLarge,
                )
            }
        }
    }
}

@Composable
fun ScoreNumbers(
    minutes: String? = null,
    hasMinutes: Boolean = false,
    homeScore: Int,
    awayScore: Int,
) {
    // The home score, the divider and the away score each take weight 1f, so they split the row
    // into equal thirds.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = homeScore.toString(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = typography(BarcelonaFont.CONDENSED).displayLarge,
        )
        ScoreDivider(
            modifier = Modifier.weight(1f),
            hasMinutes = hasMinutes,
        ) {
            // When minutes is null, the content lambda draws nothing, leaving the divider slot
            // blank.
            minutes?.let { text ->
                Text(
                    text = text,
                    maxLines = 1,
                    textAlign = TextAlign.Center,
                )
            }
        }
        Text(
            modifier = Modifier.weight(1f),
            text = awayScore.toString(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = typography(BarcelonaFont.CONDENSED).displayLarge,
        )
    }
}

/**
 * The middle of a score line: its content, ringed by the live spinner while the match runs.
 */
@Composable
fun ScoreDivider(
    modifier: Modifier = Modifier,
    hasMinutes: Boolean,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // hasMinutes is what decides whether the indicator is live, so only callers that pass true
        // get the live styling.
        LiveProgressIndicator(isLive = hasMinutes, content = content)
    }
}

@Composable
fun RowScope.TeamBadge(
    team: Team,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TeamBadgeWithFallback(
            modifier = Modifier.size(56.dp),
            imageUrl = FcbUrls.getBadgeHiResUrl(team.team?.altIds?.getOpta().orEmpty()),
            contentDescription = team.team?.name?.let { context.getString(R.string.team_club_badge_with_name, it) },
        )
        Text(
            text = (team.team?.name ?: "").uppercase(),
            color = Color.Black,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            style = typography(BarcelonaFont.CONDENSED).bodyLarge,
        )
    }
}

@Composable
fun ButtonsRow(
    fixture: Fixture,
    ticketInfoEntity: TicketInfoEntity?,
    onMatchCenterClick: () -> Unit,
    onAddToCalendarClick: () -> Unit,
    onTicketClick: (TicketEntity) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(40.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The add-to-calendar button appears only for upcoming fixtures. It has no weight, so it
        // keeps its own size while the weighted buttons share the remaining width.
        if (fixture.isUpcoming()) {
            AddToCalendarCta(
                onClick = { onAddToCalendarClick() },
            )
        }
        // The match centre button is always shown, whatever the fixture's state.
        MatchCenterCta(
            onClick = { onMatchCenterClick() },
        )
        // The ticket button needs three things: standard ticket info, an upcoming fixture and a
        // non-blank ticket URL. With one button, the match centre button fills the space; with
        // both, they split the space equally.
        ticketInfoEntity?.standardTicketInfo?.let { ticketEntity ->
            if (fixture.isUpcoming() && ticketEntity.ticketUrl.isNotBlank()) {
                BuyTicketsCta(
                    onClick = { onTicketClick(ticketEntity) },
                    text = ticketEntity.ticketCopy,
                )
            }
        }
    }
}

@Composable
fun RowScope.AddToCalendarCta(
    onClick: () -> Unit,
) {
    // RoundedCornerShape(100) is given in percent, so the background is fully rounded. clickable
    // comes after padding, so it covers the area inside the 12dp padding, while the background
    // spans the whole padded box.
    Box(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(100))
            .padding(12.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            modifier = Modifier.size(18.dp),
            painter = painterResource(R.drawable.ic_choose),
            contentDescription = "",
            tint = Color.Unspecified,
        )
    }
}

@Composable
fun RowScope.MatchCenterCta(
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // The match centre button takes its colours the opposite way round from BuyTicketsCta: white
    // background with primary-coloured text.
    PrimaryButton(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight(1f),
        text = stringResource(R.string.nav_match_centre),
        backgroundColor = Color.White,
        textStyle = typography(BarcelonaFont.CONDENSED).titleMedium
            .copy(fontSize = 18.sp, fontWeight = FontWeight.ExtraBold),
        contentColor = Color(context.getColor(R.color.colorPrimary)),
        contentPadding = PaddingValues(vertical = 0.dp),
        shape = RoundedCornerShape(100),
        onClick = onClick,
    )
}

@Composable
fun RowScope.BuyTicketsCta(
    text: String,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // Ticket copy that is blank or whitespace falls back to the buy_tickets_title string resource.
    PrimaryButton(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight(1f),
        text = text.takeUnless { it.isBlank() } ?: stringResource(R.string.buy_tickets_title),
        backgroundColor = Color(context.getColor(R.color.colorPrimary)),
        textStyle = typography(BarcelonaFont.CONDENSED).titleMedium
            .copy(fontSize = 18.sp, fontWeight = FontWeight.ExtraBold),
        contentColor = Color.White,
        contentPadding = PaddingValues(vertical = 0.dp),
        shape = RoundedCornerShape(100),
        onClick = onClick,
    )
}

/**
 * The fixture and ticket info come straight from the calendar item, and the three callbacks are
 * handed unchanged to ButtonsRow.
 */
@Composable
fun CalendarBottomSheetFixtureView(
    state: FixtureCalendarItem,
    onAddToCalendarClick: () -> Unit,
    onTicketClick: (TicketEntity) -> Unit,
    onMatchCenterClick: () -> Unit,
) {
    Column {
        GameBanner(
            fixture = state.fixture,
            competitionLogoRes = state.competitionLogoRes,
        )
        // This adds a fixed 12dp gap between the white banner and the button row.
        Spacer(modifier = Modifier.height(12.dp))
        ButtonsRow(
            fixture = state.fixture,
            ticketInfoEntity = state.ticketInfoEntity,
            onAddToCalendarClick = onAddToCalendarClick,
            onTicketClick = onTicketClick,
            onMatchCenterClick = onMatchCenterClick,
        )
    }
}
