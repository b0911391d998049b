/*
 * Draws a match "take over" card for one fixture: a black rounded card with the two team sections
 * and the scores, countdown or action button laid over each other. A footer is pinned to the
 * card's bottom, the card can be split into two colored halves, and a reaction button can hang off
 * its bottom-right corner. The card cannot take its size from overlaid children, so MainContent
 * and Footer report their measured heights through callbacks into state held by
 * LiveMatchTakeOverWidget, which sets the card height to their sum. The footer picks a live,
 * upcoming or completed layout from the fixture flags and adds a sponsor prizes block when a
 * drawable matches the sponsor. The countdown recomputes its digits from the clock once a second
 * until kickoff.
 */
package com.pl.barcelona.core.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.pl.barcelona.core.common.LiveMatchTakeOverData
import com.pl.barcelona.core.common.TakeOverButton
import com.pl.barcelona.data.common.ImageUrls
import com.pl.barcelona.matchcentre.GoalItem
import com.pl.barcelona.matches.FixtureClickListener
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.fixture.Team
import football.standings.FixtureFormatter
import reactions.domain.Reaction
import kotlinx.coroutines.delay
import com.pl.barcelona.matchcentre.GoalItems
import promo.data.AsistenciaSponsor
import promo.data.CupraSponsor
import promo.data.EmptySponsor
import promo.data.RakutenSponsor
import promo.data.NikeSponsor
import promo.data.NullSponsor
import promo.data.Pes2018Sponsor
import promo.data.Pes2020Sponsor
import promo.data.PromoEntity
import promo.data.SponsorPreset
import promo.data.StanleySponsor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import com.pl.barcelona.core.R
import com.pl.barcelona.matches.calendar.noRippleClickable
import com.torsano.ui.util.conditional

/**
 * Combines the measured section heights into the card height and sends card taps to the fixture
 * listener with the fixture id.
 */
@Composable
fun LiveMatchTakeOverWidget(
    data: LiveMatchTakeOverData,
    isReturningUser: Boolean,
    takeOverButton: TakeOverButton?,
    fixtureClickListener: FixtureClickListener,
    simpleDateFormat: SimpleDateFormat
) {
    // Stays unspecified until MainContent has measured its three sections; until then the card
    // height is this value plus the footer height.
    var mainContentHeight by remember { mutableStateOf(Dp.Unspecified) }
    // The footer is overlaid on the card's bottom: its height is added to the sections' (measured with their top padding).
    var footerHeight by remember { mutableStateOf(0.dp) }
    // Gives the card 12 dp margins on both sides and an 8 dp margin below it.
    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 8.dp)
    ) {
        // The card's height comes from MainContent's and the footer's measurements, not from its children. Its
        // sections are overlaid with TopCenter alignment and the footer is pinned to the bottom,
        // so nothing stacks.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(mainContentHeight + footerHeight)
                .background(Color.Black, RoundedCornerShape(12.dp))
                .border(
                    0.5.dp,
                    Color.Black.copy(alpha = 0.2f),
                    RoundedCornerShape(12.dp)
                )
                .noRippleClickable {
                    fixtureClickListener.onFixtureClick(data.fixture.id)
                },
        ) {

            // The two-color background is composed first, so the sections and the footer composed
            // after it paint on top of it.
            if (isReturningUser) {
                BlaugranaBackground()
            }

            MainContent(
                fixture = data.fixture,
                takeOverButton = takeOverButton,
                onHeightChanged = { mainContentHeight = it }
            )

            Footer(
                fixture = data.fixture,
                simpleDateFormat = simpleDateFormat,
                sponsorData = data.sponsorData,
                onHeightChanged = { footerHeight = it }
            )
        }

        // The reaction button is a sibling of the card, not its child, so it is placed against the
        // outer box. It is left out entirely when there is no ads data, and its action receives
        // the fixture id as a Long.
        data.adsData?.let { adsData ->
            ForcaBarcaButton(
                stats = adsData.reactions,
                onClick = { adsData.action(data.fixture.id.toLong()) }
            )
        }
    }
}

/**
 * Fills the card with two equal-width colored halves, each with weight 1f in a Row. They are
 * clipped to the card's 12 dp corner radius so the colors stay inside the rounded border.
 */
@Composable
fun BoxScope.BlaugranaBackground() {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(12.dp))
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .background(Color(context.getColor(2131099711)))
        )
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .background(Color(context.getColor(2131099874)))
        )
    }
}

/**
 * Lays out the home section, match details and away section, all aligned TopCenter in the card and
 * moved apart only by padding, then reports the tallest measured height. Team index 0 is treated
 * as home and index 1 as away. With fewer than two teams it returns early, drawing nothing and
 * reporting no height.
 */
@Composable
fun BoxScope.MainContent(
    fixture: Fixture,
    takeOverButton: TakeOverButton?,
    onHeightChanged: (Dp) -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    val homeTeam = fixture.teams?.getOrNull(0) ?: return
    val awayTeam = fixture.teams?.getOrNull(1) ?: return

    // Null until the matching section is first positioned; the effect below waits for all three
    // heights.
    var homeSectionHeight by remember { mutableStateOf<Int?>(null) }
    var awaySectionHeight by remember { mutableStateOf<Int?>(null) }
    var detailsSectionHeight by remember { mutableStateOf<Int?>(null) }
    // Lets the report fire only the first time all three heights are known, so later size changes
    // of the sections do not update the card height.
    var isHeightReported by remember { mutableStateOf(false) }

    // Reports the card height once the team sections and the match details have been measured
    LaunchedEffect(homeSectionHeight, awaySectionHeight, detailsSectionHeight) {
        val homeHeight = homeSectionHeight ?: return@LaunchedEffect
        val awayHeight = awaySectionHeight ?: return@LaunchedEffect
        val detailsHeight = detailsSectionHeight ?: return@LaunchedEffect
        if (!isHeightReported) {
            isHeightReported = true
            // Reports the largest of the three pixel heights converted to dp; e.g. 300, 340 and
            // 280 px at density 2 report 170 dp.
            onHeightChanged(with(density) { maxOf(homeHeight, awayHeight, detailsHeight).toDp() })
        }
    }

    // Keeps the events carrying the home team's id that are goals, own goals or penalties, and
    // maps them to goal items. When the fixture has no event list this is null and no goal rows
    // are drawn.
    val leftGoals: List<GoalItem>? = fixture.events?.filter {
        (it.isGoal && it.teamId == homeTeam.team?.id) ||
                (it.isOwnGoal && it.teamId == homeTeam.team?.id) ||
                (it.isPenalty && it.teamId == homeTeam.team?.id)
    }?.let { GoalItems.toGoalItems(fixture, it, context) }

    // Same selection as the home list, matched against the away team's id.
    val rightGoals: List<GoalItem>? = fixture.events?.filter {
        (it.isGoal && it.teamId == awayTeam.team?.id) ||
                (it.isOwnGoal && it.teamId == awayTeam.team?.id) ||
                (it.isPenalty && it.teamId == awayTeam.team?.id)
    }?.let { GoalItems.toGoalItems(fixture, it, context) }


    // The 240 dp end padding widens the centered column, so its content sits left of centre, with
    // the content's centre 120 dp left of the card's centre. The height is read before the padding
    // is applied, so it includes the 26 dp top padding.
    TeamSection(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .onGloballyPositioned { layoutCoordinates ->
                homeSectionHeight = layoutCoordinates.size.height
            }
            .padding(top = 26.dp, end = 240.dp),
        team = homeTeam,
        goals = leftGoals
    )

    MatchDetails(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .onGloballyPositioned { layoutCoordinates ->
                detailsSectionHeight = layoutCoordinates.size.height
            }
            // The scores fit between the two team sections; the countdown, wider than that gap, sits
            // under them (their 26 dp top padding, 56 dp badge and name).
            .padding(top = if (fixture.isLive || fixture.isCompleted) 36.dp else 120.dp),
        fixture = fixture,
        takeOverButton = takeOverButton,
        // An upcoming match has no scores yet (null): it shows the countdown instead.
        homeScore = homeTeam.score ?: 0,
        awayScore = awayTeam.score ?: 0
    )

    // Mirrors the home section: the 240 dp start padding puts its content centre 120 dp right of
    // the card's centre.
    TeamSection(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .onGloballyPositioned { layoutCoordinates ->
                awaySectionHeight = layoutCoordinates.size.height
            }
            .padding(start = 240.dp, top = 26.dp),
        team = awayTeam,
        goals = rightGoals
    )
}

/**
 * Shows the countdown for upcoming fixtures or the two scores side by side for the others, with
 * the optional take-over button 16 dp below.
 */
@Composable
fun BoxScope.MatchDetails(
    modifier: Modifier = Modifier,
    fixture: Fixture,
    takeOverButton: TakeOverButton?,
    homeScore: Int,
    awayScore: Int
) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (fixture.isUpcoming) {
            CountDown(fixture)
        } else {
            // Reached only for fixtures that are not upcoming; both score boxes get the live
            // styling when the fixture is live.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ScoreText(homeScore.toString(), fixture.isLive)
                ScoreText(awayScore.toString(), fixture.isLive)
            }
        }

        // The button is left out when null, so the column's measured height, and with it the card
        // height, depends on whether one is passed.
        if (takeOverButton != null) {
            Button(
                onClick = takeOverButton.onClick,
                shape = RoundedCornerShape(100),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(context.getColor(R.color.off_white))
                ),
                contentPadding = PaddingValues(horizontal = 12.dp)
            ) {
                Text(text = takeOverButton.text)
            }
        }
    }
}

/**
 * Renders a large condensed white number. When live, a rounded mint background is added behind it,
 * and the default padding leaves room on each side of that background.
 */
@Composable
fun ScoreText(
    text: String,
    isLive: Boolean,
    fontSize: TextUnit = 48.sp,
    paddingValues: PaddingValues = PaddingValues(start = 10.dp, top = 2.dp, end = 10.dp)
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .conditional(isLive) {
                background(Color(context.getColor(R.color.mint)), RoundedCornerShape(4.dp))
            }
            .padding(paddingValues),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BarcelonaFont.CONDENSED.fontFamily
        )
    }
}

/**
 * Stacks the team badge, the uppercase short name and one row per goal in a centered column; the
 * caller's modifier supplies the alignment and the horizontal shift.
 */
@Composable
fun TeamSection(
    modifier: Modifier = Modifier,
    team: Team,
    goals: List<GoalItem>?
) {
    val context = LocalContext.current
    // When the team has no opta alt id, an empty string is passed to the URL builder.
    val badgeHiResUrl = ImageUrls.getBadgeHiResUrl(team.team?.altIds?.opta ?: "")
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Loads the badge asynchronously with a crossfade; its content description is formatted
        // from the team name and is null when the team has no name.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(badgeHiResUrl)
                .crossfade(true)
                .build(),
            contentDescription = team.team?.name?.let { context.getString(2132017179, it) },
            modifier = Modifier.size(56.dp)
        )
        // A missing short name produces an empty line rather than removing the text.
        Text(
            text = (team.team?.shortName ?: "").uppercase(),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = BarcelonaFont.CONDENSED.fontFamily
        )
        Spacer(modifier = Modifier.height(2.dp))
        goals?.forEach { goal ->
            GoalRow(goal)
        }
    }
}

/**
 * One goal row: icon, minute and scorer name, with the name cut to one line with an ellipsis.
 */
@Composable
fun GoalRow(goal: GoalItem) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The content description is the player name directly followed by a string resource, with
        // no separator added here.
        Icon(
            painter = painterResource(2131231397),
            contentDescription = goal.playerName + stringResource(2132018152),
            modifier = Modifier.size(14.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = goal.minute,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BarcelonaFont.CONDENSED.fontFamily
        )
        Text(
            text = goal.playerName,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = BarcelonaFont.CONDENSED.fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Shows the total reaction count in a white pill, with a tap icon at its end and an animation
 * above it. The counts are seeded from stats only on first composition because remember has no
 * key, so later stats values at the same call site do not reset them.
 */
@Composable
fun BoxScope.ForcaBarcaButton(
    stats: Reaction,
    onClick: () -> Unit
) {
    var totalCount by remember { mutableIntStateOf(stats.count) }
    var userCount by remember { mutableIntStateOf(stats.userCount) }
    // Incremented on every tap, whether or not the tap is counted, and passed to the animation as
    // its loop count.
    var animationTrigger by remember { mutableIntStateOf(0) }

    // Aligned to the card box's bottom end and pushed 36 dp down so it overhangs the card. The
    // offset does not change the measured size, so the outer box does not grow to contain it.
    Box(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .offset(x = (-8).dp, y = 36.dp)
    ) {
        // The extra 48 dp end padding keeps the count clear of the tap icon placed at the box's
        // center end.
        Box(
            modifier = Modifier
                .offset(x = 0.dp, y = (-6).dp)
                .shadow(elevation = 2.dp, shape = RoundedCornerShape(100))
                .background(Color.White, RoundedCornerShape(100))
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .padding(end = 48.dp)
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    painter = painterResource(2131232116),
                    contentDescription = stringResource(2132017771),
                    tint = Color.Unspecified
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The extra icon appears only when the user count is exactly 10, the cap
                    // enforced in the tap handler.
                    if (userCount == 10) {
                        Icon(
                            painter = painterResource(2131231385),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = Color.Unspecified
                        )
                    }
                    // "%,d" groups the digits with the default locale's separator; e.g. 12345
                    // becomes "12,345" in an English locale.
                    Text(
                        text = "%,d".format(totalCount),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = BarcelonaFont.CONDENSED.fontFamily
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset(x = 0.dp, y = (-20).dp),
            contentAlignment = Alignment.Center
        ) {
            // The icon switches once the user count reaches 10.
            Icon(
                painter = painterResource(if (userCount < 10) 2131231650 else 2131231649),
                contentDescription = null,
                modifier = Modifier.noRippleClickable {
                    // Each user counts at most 10 times. At userCount 9 a tap calls onClick and
                    // raises both counts by one, to 10 and total+1; later taps neither call
                    // onClick nor change the counts and only replay the animation. The counts are
                    // local state, raised right after onClick without waiting for any result.
                    if (userCount < 10) {
                        onClick()
                        userCount++
                        totalCount++
                    }
                    animationTrigger++
                },
                tint = Color.Unspecified
            )
        }

        // Places the animation 19 dp right of and 50 dp above the box's center end.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset(x = 19.dp, y = (-50).dp),
            contentAlignment = Alignment.Center
        ) {
            ForcaBarcaAnimation(modifier = Modifier.size(72.dp), loops = animationTrigger)
        }
    }
}

/**
 * Pins a full-width row to the card's bottom, holding the match-state section followed by the
 * sponsor prizes block.
 */
@Composable
fun BoxScope.Footer(
    fixture: Fixture,
    simpleDateFormat: SimpleDateFormat,
    sponsorData: PromoEntity?,
    onHeightChanged: (Dp) -> Unit = {}
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // The size is read before background and padding are applied, so the reported height includes
    // the 12 dp padding at top and bottom. Unlike MainContent, it reports on every layout pass.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomStart)
            .onGloballyPositioned { onHeightChanged(with(density) { it.size.height.toDp() }) }
            .background(Color(context.getColor(2131099881)))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Live fixtures show the current minute; all others show the date, then either a full-time
        // label or the kickoff time.
        if (fixture.isLive) LiveFooterSection(fixture) else UpcomingOrCompletedFooterSection(fixture, simpleDateFormat)

        SponsorFooterSection(sponsorData)
    }
}

/**
 * Draws a thin vertical line, 0.5 dp wide and 23 dp tall, with 8 dp margins on each side, between
 * footer blocks.
 */
@Composable
fun HorizontalSeparator() {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .width(0.5.dp)
            .height(23.dp)
            .background(Color(context.getColor(2131099889)))
    )
}

/**
 * Shows the live indicator, an uppercase live label and the current minute, all in mint.
 */
@Composable
fun RowScope.LiveFooterSection(fixture: Fixture) {
    val context = LocalContext.current
    val mint = Color(context.getColor(R.color.mint))

    LiveIndicator(modifier = Modifier.size(10.dp))
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = stringResource(R.string.common_livescore).uppercase(),
        color = mint,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = BarcelonaFont.CONDENSED.fontFamily
    )
    Spacer(modifier = Modifier.width(4.dp))
    // Falls back to "0'" when the formatter gives no minute.
    Text(
        text = FixtureFormatter.formatMinute(fixture) ?: "0'",
        modifier = Modifier.padding(vertical = 6.dp),
        color = mint,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = BarcelonaFont.CONDENSED.fontFamily
    )
}

/**
 * Shows the kickoff date as day over month, then the full-time text for completed fixtures or the
 * kickoff time and time zone for the others. With no usable kickoff and a fixture that is not
 * completed, nothing is drawn.
 */
@Composable
fun RowScope.UpcomingOrCompletedFooterSection(
    fixture: Fixture,
    simpleDateFormat: SimpleDateFormat
) {
    // Uses the kickoff unless its completeness is 0 or 2, then tries the provisional kickoff under
    // the same check, and is null when neither qualifies.
    val kickoff = fixture.kickoff?.takeIf { it.completeness != 0 && it.completeness != 2 }?.millis
        ?: fixture.provisionalKickoff?.takeIf { it.completeness != 0 && it.completeness != 2 }?.millis

    if (kickoff != null) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // applyPattern changes the passed formatter itself, so the caller's instance keeps the
            // "dd MMM" pattern after this call, including when it is handed to formatTime below.
            simpleDateFormat.applyPattern("dd MMM")
            val formattedDate = simpleDateFormat.format(Date(kickoff))
            // With "dd MMM", e.g. "07 Mar" splits into "07", shown large, and "MAR", shown small.
            val formattedDateParts = formattedDate.split(" ")
            Text(
                text = formattedDateParts[0],
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BarcelonaFont.CONDENSED.fontFamily
            )
            Text(
                text = formattedDateParts[1].uppercase(),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BarcelonaFont.CONDENSED.fontFamily
            )
        }
    }

    when {
        // The completed branch comes first, so a finished fixture shows no kickoff time even when
        // one is known.
        fixture.isCompleted -> {
            HorizontalSeparator()
            Text(
                text = stringResource(R.string.fulltime_finished).uppercase(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BarcelonaFont.CONDENSED.fontFamily
            )
        }

        kickoff != null -> {
            HorizontalSeparator()
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = FixtureFormatter.formatTime(kickoff, simpleDateFormat),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BarcelonaFont.CONDENSED.fontFamily
                )
                // Whole hours of the device time zone offset at kickoff
                val offset = TimeZone.getDefault().getOffset(kickoff) / 1000 / 60 / 60
                // The hour count is truncated toward zero, so +1 h gives "+1", UTC gives "0" and
                // -5 h gives "-5" through toString.
                val text = stringResource(
                    R.string.match_center_fixture_info_date_timezone,
                    (if (offset > 0) "+$offset" else offset.toString())
                )
                Text(
                    text = text,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BarcelonaFont.CONDENSED.fontFamily
                )
            }
        }
    }
}

/**
 * Adds a separator, the prizes label and a sponsor drawable; returns without drawing when there is
 * no promo data or no sponsor.
 */
@Composable
fun RowScope.SponsorFooterSection(
    sponsorData: PromoEntity?
) {
    val sponsor = sponsorData?.sponsor ?: return
    val context = LocalContext.current
    // DEFAULT shares the drawable of EmptySponsor. HIDDEN, DISABLED and RakutenSponsor give null,
    // which hides both the separator and the prizes block.
    val prizesDrawableRes = when (sponsor) {
        is EmptySponsor,
        SponsorPreset.DEFAULT -> R.drawable.aviso_newsold
        is NullSponsor -> R.drawable.drawable_takeover_no_sponsor
        is Pes2018Sponsor -> R.drawable.drawable_takeover_pes18
        is Pes2020Sponsor -> R.drawable.drawable_takeover_pes20
        is AsistenciaSponsor -> R.drawable.drawable_takeover_asistencia
        is StanleySponsor -> R.drawable.drawable_takeover_stanley
        is NikeSponsor -> R.drawable.drawable_takeover_nike
        is CupraSponsor -> R.drawable.drawable_takeover_cupra
        SponsorPreset.HIDDEN,
        SponsorPreset.DISABLED,
        RakutenSponsor -> null
    }
    if (prizesDrawableRes != null) {
        HorizontalSeparator()
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.common_fantasy_prizes).uppercase(),
                color = Color(context.getColor(2131099877)),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = BarcelonaFont.CONDENSED.fontFamily
            )
            Image(
                painter = painterResource(prizesDrawableRes),
                contentDescription = stringResource(R.string.fantasy_toolbar_rules),
                modifier = Modifier
                    .width(56.dp)
                    .height(10.dp)
            )
        }
    }
}

/**
 * Counts down to kickoff as days, hours, minutes and seconds, each shown as a ScoreText with a
 * label and joined by colon separators.
 */
@Composable
fun CountDown(
    fixture: Fixture
) {
    val context: Context = LocalContext.current
    val scorePadding by remember { mutableStateOf(PaddingValues(start = 4.dp, top = 2.dp, end = 4.dp)) }
    var kickoffReached by remember { mutableStateOf(false) }
    // Makes the same kickoff choice as the footer, computed once on first composition.
    val kickoffTimeMillis by remember {
        mutableStateOf(
            fixture.kickoff
                ?.takeIf { it.completeness != 0 && it.completeness != 2 }
                ?.millis ?: fixture.provisionalKickoff
                ?.takeIf { it.completeness != 0 && it.completeness != 2 }
                ?.millis
        )
    }

    // The digits show "0" until the first tick and stay that way when there is no kickoff time.
    var days by remember { mutableStateOf("0") }
    var hours by remember { mutableStateOf("0") }
    var minutes by remember { mutableStateOf("0") }
    var seconds by remember { mutableStateOf("0") }

    // Keyed on Unit, so a single loop runs for the life of the composable. It ends when there is
    // no kickoff or the kickoff time has passed, leaving the last values on screen.
    LaunchedEffect(Unit) {
        while (true) {
            val millis = kickoffTimeMillis ?: break
            val millisUntilFinished = millis - System.currentTimeMillis()
            if (millisUntilFinished <= 0) {
                kickoffReached = true
                break
            }

            // E.g. with 90,061,000 ms left: days 1, hours 25 % 24 gives "01", minutes 1501 % 60
            // gives "01", seconds 90061 % 60 gives "01". Days is not padded and can run past two
            // digits.
            days = (millisUntilFinished / (1000 * 60 * 60 * 24)).toString()
            hours = formatTwoDigits(((millisUntilFinished / (1000 * 60 * 60)) % 24).toInt())
            minutes = formatTwoDigits(((millisUntilFinished / (1000 * 60)) % 60).toInt())
            seconds = formatTwoDigits(((millisUntilFinished / 1000) % 60).toInt())

            // Waits one second per tick; each value is recomputed from the clock, so drift from
            // the delay does not build up.
            delay(1000)
        }
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CountDownItem(
            context = context,
            label = context.getString(R.string.take_over_countdown_days_cap)
        ) {
            ScoreText(text = days, isLive = false, paddingValues = scorePadding)
        }
        CountDownItem(context = context) {
            CountDownSeparator()
        }
        CountDownItem(
            context = context,
            label = context.getString(R.string.take_over_countdown_hours_cap)
        ) {
            ScoreText(text = hours, isLive = false, paddingValues = scorePadding)
        }
        CountDownItem(context = context) {
            CountDownSeparator()
        }
        CountDownItem(
            context = context,
            label = context.getString(R.string.take_over_countdown_minutes_cap)
        ) {
            ScoreText(text = minutes, isLive = false, paddingValues = scorePadding)
        }
        CountDownItem(context = context) {
            CountDownSeparator()
        }
        CountDownItem(
            context = context,
            label = context.getString(R.string.take_over_countdown_seconds_cap)
        ) {
            ScoreText(text = seconds, isLive = false, paddingValues = scorePadding)
        }
    }
}

/**
 * Puts the content above an uppercase label; the separators pass the default empty label, so they
 * keep the same column structure as the digit items.
 */
@Composable
fun CountDownItem(
    context: Context,
    label: String = "",
    content: @Composable () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        content()
        Text(
            text = label.uppercase(),
            color = Color(context.getColor(R.color.off_white)),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BarcelonaFont.CONDENSED.fontFamily
        )
    }
}

@Composable
fun CountDownSeparator() {
    Text(
        text = ":",
        color = Color.White,
        fontSize = 26.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = BarcelonaFont.CONDENSED.fontFamily
    )
}

/**
 * Pads to at least two digits with a leading zero, e.g. 5 becomes "05"; values of 100 or more keep
 * all their digits.
 */
fun formatTwoDigits(digit: Int): String = "%02d".format(digit)
