/*
 * Draws the boxes of a knockout bracket in Compose. MatchBox reads a StandingsUiState and picks
 * one composable per tie state; each of these fills BaseMatchBox with a header, content and
 * footer, marks the box selected when the stage is the final, and marks it highlighted when a
 * team's id equals LocalBarcaId. BaseMatchBox owns the shared frame: a fixed 140dp height, border,
 * background, shadow and click handling. It also reports its measured pixel width, and MatchesRow
 * passes the same boxWidth and callback to every box in a round. The smaller pieces (headers,
 * scores, badges, dates) draw nothing when their required inputs are null.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.addIf
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.data.common.FcbUrls
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.common.Team
import football.standings.FixtureFormatter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Base match box with a header, a white card for the content and footer, selected / highlighted
 * border and background styles and an optional click handler.
 */
@Composable
fun RowScope.BaseMatchBox(
    selected: Boolean = false,
    highlighted: Boolean = false,
    boxWidth: Int? = null,
    onWidthMeasured: (Int) -> Unit = {},
    header: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {},
    footer: @Composable ColumnScope.() -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    // Density converts the pixel width in boxWidth to dp. For example, 300 px at a density of 2.0
    // becomes 150dp.
    val density = LocalDensity.current
    // One shape is shared by the shadow, border, background and clip, so all of them follow the
    // same 16dp corners.
    val shape = RoundedCornerShape(16.dp)
    // Modifier order matters here. The shadow comes before clip, so it is drawn outside the
    // rounded outline rather than cut off. The click comes after clip, so its ripple stays inside
    // the shape. The width is read in onGloballyPositioned after the height is fixed, so the
    // callback gets the final laid-out width in pixels. That value is reported on every layout
    // pass, not just the first.
    val boxModifier = Modifier
        .addIf(selected) { shadow(4.dp, shape) }
        // without a measured width the box takes the row's free space
        .addIf(boxWidth == null) { weight(1f) }
        .addIf(boxWidth != null) { width(with(density) { (boxWidth ?: 0).toDp() }) }
        .setCustomBorder(selected, highlighted, shape)
        .setCustomBackground(selected, highlighted, shape)
        .clip(shape)
        .addIf(onClick != null) { clickable { onClick?.invoke() } }
        .height(140.dp)
        .onGloballyPositioned { coordinates -> onWidthMeasured(coordinates.size.width) }

    // The outer column has the coloured frame: an 8dp gap, the header and a 4dp gap. The white
    // card below it holds the content and the footer.
    Column(modifier = boxModifier) {
        Spacer(Modifier.height(8.dp))
        header()
        Spacer(Modifier.height(4.dp))
        // The first padding insets the white card 3dp from the frame's sides and 4dp from its
        // bottom, so the frame colour or gradient shows around it. The second padding spaces the
        // content 10dp from the card's edge.
        Column(
            modifier = Modifier
                .padding(start = 3.dp, end = 3.dp, bottom = 4.dp)
                .background(Color.White, shape)
                .padding(10.dp),
        ) {
            content()
            // The weighted spacer takes whatever height the card has left inside the fixed 140dp
            // box. This pushes the footer down to the card's bottom edge, however short the
            // content is.
            Spacer(Modifier.weight(1f))
            footer()
        }
    }
}

/**
 * Chooses the border from the two flags. With neither flag, the border is a thin 1dp black line at
 * 10% alpha. With only highlighted, it is a 2dp vertical gradient. With only selected, it is a 2dp
 * solid line in the selected colour. With both, both borders are added and a 2dp inset follows.
 * All three colours are read from resources through the current context on each composition.
 */
@Composable
private fun Modifier.setCustomBorder(selected: Boolean, highlighted: Boolean, shape: Shape): Modifier {
    // The resource ids here are the same ones setCustomBackground reads, so a border and its fill
    // match. If a colour changes, change it in both functions.
    val selectedColor = Color(LocalContext.current.getColor(2131100865))
    val gradientStart = Color(LocalContext.current.getColor(2131099711))
    val gradientEnd = Color(LocalContext.current.getColor(2131099874))
    return this
        .addIf(!highlighted && !selected) { border(1.dp, Color.Black.copy(alpha = 0.1f), shape) }
        .addIf(highlighted) { border(2.dp, Brush.verticalGradient(listOf(gradientStart, gradientEnd)), shape) }
        .addIf(selected) { border(if (selected) 2.dp else 1.dp, selectedColor, shape) }
        .addIf(highlighted && selected) { padding(2.dp) }
}

/**
 * Fills the frame only for selected boxes. Selected alone gives a solid selected colour, and
 * selected with highlighted gives the vertical gradient. Highlighted alone and the plain state add
 * no fill, so only the border and the white card show.
 */
@Composable
private fun Modifier.setCustomBackground(selected: Boolean, highlighted: Boolean, shape: Shape): Modifier {
    val selectedColor = Color(LocalContext.current.getColor(2131100865))
    val gradientStart = Color(LocalContext.current.getColor(2131099711))
    val gradientEnd = Color(LocalContext.current.getColor(2131099874))
    return this
        .addIf(selected && !highlighted) { background(selectedColor, shape) }
        .addIf(selected && highlighted) { background(Brush.verticalGradient(listOf(gradientStart, gradientEnd)), shape) }
}

/**
 * Shows both legs of a tie side by side. The first leg is on the left, the second on the right,
 * with a bar between them. For example, 1, 0, 2, 2 reads "1 - 0 | 2 - 2". If any of the four
 * scores is null, nothing is drawn at all, rather than a partial line.
 */
@Composable
fun CompleteResult(firstLegHome: Int?, firstLegAway: Int?, secondLegHome: Int?, secondLegAway: Int?) {
    if (firstLegHome == null || firstLegAway == null || secondLegHome == null || secondLegAway == null) {
        return
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val font = BarcelonaFont.CONDENSED
        // Each leg's score sits in a row of weight 1. The two halves split the width equally, and
        // the bar stays in the middle whatever the digit counts are.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = firstLegHome.toString(),
                color = Color.Black.copy(alpha = 0.5f),
                fontWeight = FontWeight.SemiBold,
                style = typography(font).bodyMedium,
            )
            Text(
                text = " - ",
                color = Color.Black.copy(alpha = 0.5f),
                fontWeight = FontWeight.SemiBold,
                style = typography(font).bodyMedium,
            )
            Text(
                text = firstLegAway.toString(),
                color = Color.Black.copy(alpha = 0.5f),
                fontWeight = FontWeight.SemiBold,
                style = typography(font).bodyMedium,
            )
        }
        Text(
            text = " | ",
            color = Color.Black.copy(alpha = 0.5f),
            fontWeight = FontWeight.SemiBold,
            style = typography(font).bodyMedium,
        )
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = secondLegHome.toString(),
                color = Color.Black.copy(alpha = 0.5f),
                fontWeight = FontWeight.SemiBold,
                style = typography(font).bodyMedium,
            )
            Text(
                text = " - ",
                color = Color.Black.copy(alpha = 0.5f),
                fontWeight = FontWeight.SemiBold,
                style = typography(font).bodyMedium,
            )
            Text(
                text = secondLegAway.toString(),
                color = Color.Black.copy(alpha = 0.5f),
                fontWeight = FontWeight.SemiBold,
                style = typography(font).bodyMedium,
            )
        }
    }
}

/**
 * Puts the stage title, uppercased from its string resource, next to a grey detail text. The
 * detail is kept to one line: softWrap is off and maxLines is 1, so a long detail ends in an
 * ellipsis instead of pushing the box taller.
 */
@Composable
fun DetailedHeader(stage: StandingsLabelBase, detailText: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val font = BarcelonaFont.CONDENSED
        Text(
            text = stringResource(stage.titleRes).uppercase(),
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = typography(font).labelLarge,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = detailText,
            color = Color.Black.copy(alpha = 0.5f),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = typography(font).labelLarge,
        )
    }
}

/**
 * Draws one line with a fixed uppercased label, a bar and the day and month of the fixture. It is
 * spread evenly across the width.
 */
@Composable
fun HorizontalMatchDate(fixture: Fixture) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val font = BarcelonaFont.CONDENSED
        Text(
            text = stringResource(2132018642).uppercase(),
            color = Color.Black.copy(alpha = 0.5f),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = typography(font).bodyMedium,
        )
        Text(
            text = "|",
            color = Color.Black.copy(alpha = 0.5f),
            fontWeight = FontWeight.Normal,
            style = typography(font).bodyMedium,
        )
        // the provisional kickoff wins over the scheduled one
        val timeStamp = (fixture.provisionalKickoff ?: fixture.kickoff)?.millis ?: 0L
        // SimpleDateFormat() picks up the default locale, so the month abbreviation follows the
        // device language before uppercase is applied. For example, a March fixture shows as
        // something like "05 MAR".
        val format = SimpleDateFormat()
        format.applyPattern("dd MMM")
        Text(
            text = format.format(Date(timeStamp)).uppercase(),
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = typography(font).bodyMedium,
        )
    }
}

/**
 * Routes a state to its box. Single ties branch on four single-leg states and Legged ties on six
 * two-legged states. Unknown, Idle and EmptySlot all end in TBCMatch, which gets no click handler.
 * Any other value falls into an empty else branch and draws nothing, so that slot leaves no box in
 * the row.
 */
@Composable
fun RowScope.MatchBox(
    data: StandingsUiState,
    stage: StandingsLabelBase,
    boxWidth: Int? = null,
    onWidthMeasured: (Int) -> Unit = {},
    onBoxClick: (StandingsUiState) -> Unit,
) {
    when (data) {
        is Single -> {
            when (data.state) {
                // The handler typed for StandingsUiState can be passed where a Single handler is
                // expected, because a function that accepts the supertype also accepts the
                // subtype. The same holds for the Legged branches.
                UpcomingState -> SingleLegUpcomingMatch(stage, data, boxWidth, onWidthMeasured, onBoxClick)
                LiveState -> SingleLegLiveMatch(stage, data, boxWidth, onWidthMeasured, onBoxClick)
                CompletedState -> SingleLegCompletedMatch(stage, data, boxWidth, onWidthMeasured, onBoxClick)
                UnknownState -> TBCMatch(stage, boxWidth, onWidthMeasured)
                else -> {}
            }
        }
        is Legged -> {
            when (data.state) {
                BothUpcoming -> TwoLeggedUpcomingMatch(stage, data, boxWidth, onWidthMeasured, onBoxClick)
                FirstLegLive -> TwoLeggedLegOneLiveMatch(stage, data, boxWidth, onWidthMeasured, onBoxClick)
                FirstFinishedSecondUpcoming -> OneLegCompletedMatch(stage, data, boxWidth, onWidthMeasured, onBoxClick)
                SecondLegLive -> TwoLeggedLegTwoLiveMatch(stage, data, boxWidth, onWidthMeasured, onBoxClick)
                BothFinished -> TwoLeggedCompletedMatch(stage, data, boxWidth, onWidthMeasured, onBoxClick)
                Idle -> TBCMatch(stage, boxWidth, onWidthMeasured)
                else -> {}
            }
        }
        EmptySlot -> TBCMatch(stage, boxWidth, onWidthMeasured)
        else -> {}
    }
}

/**
 * Lays out one bracket round as a row with 6dp between children. Every box gets the same stage,
 * width, measurement callback and click handler.
 */
@Composable
fun MatchesRow(
    matches: List<StandingsUiState>,
    stage: StandingsLabelBase,
    boxWidth: Int? = null,
    onWidthMeasured: (Int) -> Unit = {},
    onBoxClick: (StandingsUiState) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        if (matches.size == 2) {
            // two matches are centred between weighted spacers
            Spacer(Modifier.weight(0.3f))
            MatchBox(matches[0], stage, boxWidth, onWidthMeasured, onBoxClick)
            Spacer(Modifier.weight(0.6f))
            MatchBox(matches[1], stage, boxWidth, onWidthMeasured, onBoxClick)
            Spacer(Modifier.weight(0.3f))
        } else {
            // Any count other than two is drawn edge to edge with no spacers. With an empty list
            // the row is simply empty.
            matches.forEach { match ->
                MatchBox(match, stage, boxWidth, onWidthMeasured, onBoxClick)
            }
        }
    }
}

/**
 * Draws the stage title uppercased and centred across the full width, in whatever colour the
 * caller passes.
 */
@Composable
fun SimpleHeader(stage: StandingsLabelBase, color: Color) {
    Text(
        text = stringResource(stage.titleRes).uppercase(),
        modifier = Modifier.fillMaxWidth(),
        color = color,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        style = typography(BarcelonaFont.CONDENSED).labelLarge,
    )
}

/**
 * Draws a single "home - away" score spread across the box width with 8dp side padding. If either
 * score is null, nothing is drawn.
 */
@Composable
fun SimpleResult(homeScore: Int?, awayScore: Int?) {
    if (homeScore == null || awayScore == null) {
        return
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val font = BarcelonaFont.CONDENSED
        Text(
            text = homeScore.toString(),
            color = Color.Black.copy(alpha = 0.5f),
            fontWeight = FontWeight.SemiBold,
            style = typography(font).bodyMedium,
        )
        Text(
            text = "-",
            color = Color.Black.copy(alpha = 0.5f),
            fontWeight = FontWeight.SemiBold,
            style = typography(font).bodyMedium,
        )
        Text(
            text = awayScore.toString(),
            color = Color.Black.copy(alpha = 0.5f),
            fontWeight = FontWeight.SemiBold,
            style = typography(font).bodyMedium,
        )
    }
}

/**
 * Draws one team as a 24dp badge over its uppercased club abbreviation, in a column of weight 1 so
 * two badges share the width equally. If there is no opta alt id, an empty id goes into the badge
 * URL. If there is no club abbreviation, the text is empty.
 */
@Composable
fun RowScope.TeamBadge(team: Team, isEliminated: Boolean) {
    Column(
        modifier = Modifier
            .weight(1f)
            .alpha(if (isEliminated) 0.5f else 1f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(FcbUrls.getBadgeHiResUrl(team.altIds?.opta ?: ""))
                .crossfade(true)
                .build(),
            contentDescription = team.name,
            modifier = Modifier.size(24.dp),
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = team.club?.abbr?.uppercase() ?: "",
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            style = typography(BarcelonaFont.CONDENSED).bodyMedium,
        )
    }
}

/**
 * Draws the home and away badges side by side. If either team is null, nothing is drawn, so a
 * half-known tie shows no badges.
 */
@Composable
fun TeamsBadges(homeTeam: Team?, awayTeam: Team?, winnerTeamId: Int? = null) {
    if (homeTeam == null || awayTeam == null) {
        return
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // a team is dimmed when its opponent is the winner
        TeamBadge(homeTeam, winnerTeamId == awayTeam.id)
        TeamBadge(awayTeam, winnerTeamId == homeTeam.id)
    }
}

/**
 * Draws the two aggregate scores at opposite edges. Exactly one of them is styled as the winner,
 * chosen by isHomeWinner, so when that flag is false the away score is marked even if the scores
 * are level.
 */
@Composable
fun TotalResult(homeScore: Int?, awayScore: Int?, isHomeWinner: Boolean) {
    if (homeScore == null || awayScore == null) {
        return
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TotalScore(homeScore, isHomeWinner)
        TotalScore(awayScore, !isHomeWinner)
    }
}

/**
 * Draws a score as white text in a fixed 28 by 24dp rounded tile. The winner gets a solid black
 * tile and the other score gets a half-transparent dark tile.
 */
@Composable
fun TotalScore(score: Int, isWinner: Boolean) {
    val backgroundColor = if (isWinner) Color.Black else Color(0xFF161616).copy(alpha = 0.5f)
    Box(
        modifier = Modifier
            .size(28.dp, 24.dp)
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .padding(vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = score.toString(),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = typography(BarcelonaFont.CONDENSED).bodyMedium,
        )
    }
}

/**
 * Stacks the kickoff time over an optional day and month, 4dp apart. Both come only from
 * fixture.kickoff; the provisional kickoff that HorizontalMatchDate prefers is not used here. A
 * missing kickoff falls back to 0L, as in HorizontalMatchDate.
 */
@Composable
fun VerticalMatchDate(fixture: Fixture, modifier: Modifier = Modifier, showDate: Boolean = true) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val font = BarcelonaFont.CONDENSED
        Text(
            text = FixtureFormatter.formatTime(fixture.kickoff?.millis ?: 0L, SimpleDateFormat()),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = typography(font).bodyLarge,
        )
        // When showDate is false, only the time line is drawn. This lets a caller drop the date
        // when it is already shown elsewhere.
        if (showDate) {
            val timeStamp = fixture.kickoff?.millis ?: 0L
            val format = SimpleDateFormat()
            format.applyPattern("dd MMM")
            Text(
                text = format.format(Date(timeStamp)).uppercase(),
                color = Color.Black.copy(alpha = 0.5f),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = typography(font).labelLarge,
            )
        }
    }
}

/**
 * The match boxes of the bracket, one per tie state. A box is highlighted when Barcelona plays in
 * the tie and selected when it is the final.
 */
@Composable
private fun isBarca(teams: List<com.drametor.entities.footballdata.fixture.Team>?): Boolean =
    teams?.any { it.team?.id == LocalBarcaId.current } == true

/**
 * A stage is the final only when it equals StandingsLabel.labelFinal. This result drives the
 * selected flag of every box.
 */
private fun isFinal(stage: StandingsLabelBase): Boolean = stage == StandingsLabel.labelFinal

/**
 * Draws a placeholder box for a tie whose teams or state are not known. It is never selected,
 * never highlighted and has no click handler, but it still reports its width so it can match the
 * other boxes in the row.
 */
@Composable
fun RowScope.TBCMatch(
    stage: StandingsLabelBase,
    fixedWidth: Int? = null,
    widthComputed: (Int) -> Unit = {},
) {
    BaseMatchBox(
        boxWidth = fixedWidth,
        onWidthMeasured = widthComputed,
        header = { TBCMatchHeader(stage)() },
        content = TBCMatchContent.INSTANCE,
    )
}

@Composable
fun RowScope.SingleLegUpcomingMatch(
    stage: StandingsLabelBase,
    data: Single,
    fixedWidth: Int? = null,
    widthComputed: (Int) -> Unit = {},
    onBoxClick: (Single) -> Unit,
) {
    // The highlighted flag is worked out once and passed both to the frame and to the header, so
    // the header's look follows the same highlight as the border. The Live and Completed
    // single-leg boxes below repeat this pattern.
    val isBarca = isBarca(data.fixture.teams)
    // The positional arguments map isFinal to selected and isBarca to highlighted. For example, a
    // final with a team matching LocalBarcaId is both selected and highlighted, so it gets the
    // gradient fill and the inset border.
    BaseMatchBox(isFinal(stage), isBarca, fixedWidth, widthComputed,
        header = { SingleLegUpcomingMatchHeader(stage, isBarca, isFinal(stage))() },
        content = { SingleLegUpcomingMatchContent(data)(this) },
        footer = { SingleLegUpcomingMatchFooter(data)(this) },
        onClick = SingleLegUpcomingMatchClick(onBoxClick, data),
    )
}

@Composable
fun RowScope.SingleLegLiveMatch(
    stage: StandingsLabelBase,
    data: Single,
    fixedWidth: Int? = null,
    widthComputed: (Int) -> Unit = {},
    onBoxClick: (Single) -> Unit,
) {
    val isBarca = isBarca(data.fixture.teams)
    BaseMatchBox(isFinal(stage), isBarca, fixedWidth, widthComputed,
        header = { SingleLegLiveMatchHeader(stage, isBarca, isFinal(stage))() },
        content = { SingleLegLiveMatchContent(data)(this) },
        footer = { SingleLegLiveMatchFooter(data)(this) },
        onClick = SingleLegLiveMatchClick(onBoxClick, data),
    )
}

@Composable
fun RowScope.SingleLegCompletedMatch(
    stage: StandingsLabelBase,
    data: Single,
    fixedWidth: Int? = null,
    widthComputed: (Int) -> Unit = {},
    onBoxClick: (Single) -> Unit,
) {
    val isBarca = isBarca(data.fixture.teams)
    BaseMatchBox(isFinal(stage), isBarca, fixedWidth, widthComputed,
        header = { SingleLegCompletedMatchHeader(stage, isBarca, isFinal(stage))() },
        content = { SingleLegCompletedMatchContent(data)(this) },
        footer = { SingleLegCompletedMatchFooter(data)(this) },
        onClick = SingleLegCompletedMatchClick(onBoxClick, data),
    )
}

/**
 * In two-legged ties, the highlight check uses the tie's own team list rather than one fixture's
 * teams. Unlike the single-leg boxes, the header gets only the stage and not the flags.
 */
@Composable
fun RowScope.TwoLeggedUpcomingMatch(
    stage: StandingsLabelBase,
    data: Legged,
    fixedWidth: Int? = null,
    widthComputed: (Int) -> Unit = {},
    onBoxClick: (Legged) -> Unit,
) {
    BaseMatchBox(isFinal(stage), isBarca(data.teams), fixedWidth, widthComputed,
        header = { TwoLeggedUpcomingMatchHeader(stage)() },
        content = { TwoLeggedUpcomingMatchContent(data)(this) },
        footer = { TwoLeggedUpcomingMatchFooter(data)(this) },
        onClick = TwoLeggedUpcomingMatchClick(onBoxClick, data),
    )
}

/**
 * The box for a two-legged tie whose first leg is live. It has the same frame and wiring as
 * TwoLeggedUpcomingMatch; only the header, content, footer and click parts differ.
 */
@Composable
fun RowScope.TwoLeggedLegOneLiveMatch(
    stage: StandingsLabelBase,
    data: Legged,
    fixedWidth: Int? = null,
    widthComputed: (Int) -> Unit = {},
    onBoxClick: (Legged) -> Unit,
) {
    BaseMatchBox(isFinal(stage), isBarca(data.teams), fixedWidth, widthComputed,
        header = { TwoLeggedLegOneLiveMatchHeader(stage)() },
        content = { TwoLeggedLegOneLiveMatchContent(data)(this) },
        footer = { TwoLeggedLegOneLiveMatchFooter(data)(this) },
        onClick = TwoLeggedLegOneLiveMatchClick(onBoxClick, data),
    )
}

/**
 * Chosen by MatchBox for FirstFinishedSecondUpcoming, meaning the first leg is played and the
 * second is still to come.
 */
@Composable
fun RowScope.OneLegCompletedMatch(
    stage: StandingsLabelBase,
    data: Legged,
    fixedWidth: Int? = null,
    widthComputed: (Int) -> Unit = {},
    onBoxClick: (Legged) -> Unit,
) {
    BaseMatchBox(isFinal(stage), isBarca(data.teams), fixedWidth, widthComputed,
        header = { OneLegCompletedMatchHeader(stage)() },
        content = { OneLegCompletedMatchContent(data)(this) },
        footer = { OneLegCompletedMatchFooter(data)(this) },
        onClick = OneLegCompletedMatchClick(onBoxClick, data),
    )
}

/**
 * The box for a two-legged tie whose second leg is live. It is selected for the final and
 * highlighted by the tie's team list.
 */
@Composable
fun RowScope.TwoLeggedLegTwoLiveMatch(
    stage: StandingsLabelBase,
    data: Legged,
    fixedWidth: Int? = null,
    widthComputed: (Int) -> Unit = {},
    onBoxClick: (Legged) -> Unit,
) {
    BaseMatchBox(isFinal(stage), isBarca(data.teams), fixedWidth, widthComputed,
        header = { TwoLeggedLegTwoLiveMatchHeader(stage)() },
        content = { TwoLeggedLegTwoLiveMatchContent(data)(this) },
        footer = { TwoLeggedLegTwoLiveMatchFooter(data)(this) },
        onClick = TwoLeggedLegTwoLiveMatchClick(onBoxClick, data),
    )
}

/**
 * The box used once both legs are finished. Its click part receives the whole Legged state, so the
 * handler sees both legs.
 */
@Composable
fun RowScope.TwoLeggedCompletedMatch(
    stage: StandingsLabelBase,
    data: Legged,
    fixedWidth: Int? = null,
    widthComputed: (Int) -> Unit = {},
    onBoxClick: (Legged) -> Unit,
) {
    BaseMatchBox(isFinal(stage), isBarca(data.teams), fixedWidth, widthComputed,
        header = { TwoLeggedCompletedMatchHeader(stage)() },
        content = { TwoLeggedCompletedMatchContent(data)(this) },
        footer = { TwoLeggedCompletedMatchFooter(data)(this) },
        onClick = TwoLeggedCompletedMatchClick(onBoxClick, data),
    )
}
