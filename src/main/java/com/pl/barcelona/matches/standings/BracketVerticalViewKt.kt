/*
 * Draws a knockout bracket as one vertically scrolling column. The upper half runs from the first
 * round down to the final, and the lower half mirrors it back out to its own first round. Each
 * round is a BracketRound row, and BracketConnectorLines between rows draw elbow lines from one
 * round's slots to the next, offset by a pixel amount that the top rows report through
 * onHeightMeasured. Taps go through updateSelectedFixture: a single match involving LocalBarcaId
 * opens the match screen directly, while a two-legged tie is stored in selectedFixture. That
 * stored tie shows a modal bottom sheet listing both legs until the state is reset to the empty
 * action.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.pl.barcelona.core.compose.PrimaryButton
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.addIf
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.matches.calendar.noRippleClickable
import com.pl.barcelona.core.compositions.FeatureNavigatorLocal
import com.pl.barcelona.data.common.FcbUrls
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.common.Team
import app.navigation.ActivityNavigator
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shows one team's badge and name side by side. A null team renders nothing, and a missing name
 * shows as empty text.
 */
@Composable
private fun TeamRow(teamInfo: Team?) {
    if(teamInfo == null) return

    Row(
        modifier = Modifier.fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge is loaded asynchronously from a URL built on the team's opta alternate id and
        // fades in once loaded. The team name doubles as its content description.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(FcbUrls.getBadgeHiResUrl(teamInfo.altIds?.opta ?: ""))
                .crossfade(true)
                .build(),
            contentDescription = teamInfo.name,
            modifier = Modifier.size(20.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = teamInfo.name ?: "",
            color = Color.Black,
            style = typography(BarcelonaFont.NORMAL).bodyLarge
        )
    }
}

/**
 * Fills a fixed 26 dp strip between two rounds. leftGroupHeight is a pixel amount skipped at the
 * left before the rest of the width is split into count equal source slots and targetCount equal
 * target slots. When hasFirstRoundTrophy is false the strip keeps its height but draws nothing, so
 * the spacing between rows stays the same.
 */
@Composable
private fun BracketConnectorLines(
    count: Int,
    targetCount: Int,
    isMirrored: Boolean = false,
    hasFirstRoundTrophy: Boolean = true,
    leftGroupHeight: Int
) {
    val density = LocalDensity.current
    // The 6 dp stroke is converted to pixels because drawLine takes widths in pixels.
    val strokeWidth = with(density) { 6.dp.toPx() }

    Box(
        modifier = Modifier
            .height(26.dp)
            .fillMaxWidth(1f),
        contentAlignment = Alignment.TopCenter
    ) {
        if (hasFirstRoundTrophy) {
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Lines run from the slots of one round down (or up, when mirrored) to the slots of the next
                val startY = if (isMirrored) size.height else 0f
                val endY = if (isMirrored) 0f else size.height
                val middleY = size.height / 2
                val fromSlot = (size.width - leftGroupHeight) / count
                val toSlot = (size.width - leftGroupHeight) / targetCount
                for (index in 0 until count) {
                    val fromX = leftGroupHeight + fromSlot * index + fromSlot / 2
                    // Source slot i feeds target slot i * targetCount / count in integer division,
                    // so neighbouring sources merge. Example: width 400 px, leftGroupHeight 40,
                    // count 4 and targetCount 2 give fromSlot 90 and toSlot 180. The sources at
                    // 85, 175, 265 and 355 map to targets 0, 0, 1, 1, at x 130, 130, 310, 310.
                    val toX = leftGroupHeight + toSlot * (index * targetCount / count) + toSlot / 2
                    // Each source draws three segments forming an elbow: to the middle, across to
                    // the target centre, then on to the far edge. When count equals targetCount,
                    // fromX equals toX and the elbow becomes one straight line.
                    drawLine(Color.Black, Offset(fromX, startY), Offset(fromX, middleY), strokeWidth)
                    drawLine(Color.Black, Offset(fromX, middleY), Offset(toX, middleY), strokeWidth)
                    drawLine(Color.Black, Offset(toX, middleY), Offset(toX, endY), strokeWidth)
                }
            }
        }
    }
}

@Composable
private fun BottomSheetFixtureRow(
    label: StandingsLabelBase,
    fixture: Fixture,
    winnerTeamId: Int?,
    onFixtureClicked: (fixture: Fixture) -> Unit
) {
    // The first and last entries of teams are taken as the two sides. A fixture with no teams
    // shows nothing, and one with a single entry would use it for both sides.
    val teamOne = fixture.teams?.firstOrNull() ?: return
    val teamTwo = fixture.teams?.lastOrNull() ?: return

    // check if Barcelona playing game
    val barcaId = LocalBarcaId.current
    // Only a fixture that involves the id from LocalBarcaId becomes clickable; every other row is
    // display-only.
    val isBarcelonaGame = teamOne.team?.id == barcaId || teamTwo.team?.id == barcaId

    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .addIf(isBarcelonaGame) { clickable { onFixtureClicked(fixture) } },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.wrapContentWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A missing kickoff falls back to 0 ms, the epoch instant. The instant is formatted in
            // the device's default time zone with day and month only.
            val date = fixture.kickoff?.millis ?: 0L
            val sdf = SimpleDateFormat()
            sdf.applyPattern("dd/MM")
            val dateStr = sdf.format(Date(date))

            Text(
                text = dateStr,
                color = Color.Black.copy(alpha = 0.5f),
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = typography(BarcelonaFont.CONDENSED).bodyMedium
            )

            // The round label from the tapped box is shown upper-cased under the date.
            Text(
                text = stringResource(label.titleRes).uppercase(),
                color = Color.Black.copy(alpha = 0.5f),
                fontWeight = FontWeight.Bold,
                style = typography(BarcelonaFont.CONDENSED).bodyMedium
            )
        }

        Spacer(modifier = Modifier.width(24.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            TeamRow(teamOne.team)
            TeamRow(teamTwo.team)
        }

        Spacer(modifier = Modifier.width(24.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Upcoming or postponed fixtures hand over to VerticalMatchDate in place of scores.
            // Otherwise each side's score is shown, flagged as winner when its team id equals
            // winnerTeamId.
            if(fixture.isUpcoming() || fixture.isPostponed()) {
                VerticalMatchDate(fixture)
            } else {
                TotalScore(teamOne.score, isWinner = teamOne.team?.id == winnerTeamId)
                TotalScore(teamTwo.score, isWinner = teamTwo.team?.id == winnerTeamId)
            }
        }
    }
}

/**
 * Keeps center() centred in the full width and hangs left() beside it without pushing it off
 * centre. Both children start centred in the Box, then the left one is shifted left by its own
 * measured width. Example: with the container centre at 200 px, a 60 px wide left element spans
 * 110 to 170 px instead of 170 to 230.
 */
@Composable
private fun CenteredWithLeftElement(
    center: @Composable () -> Unit,
    left: @Composable () -> Unit
) {
    val leftWidth = remember { mutableStateOf(0) }

    Box(
        modifier = Modifier.fillMaxWidth(1f),
        contentAlignment = Alignment.Center
    ) {
        center()
        // onSizeChanged stores the measured width, and the offset lambda reads it at placement
        // time. The shift therefore applies from the layout pass after the first measure; until
        // then the element sits unshifted.
        Box(
            modifier = Modifier
                .onSizeChanged { leftWidth.value = it.width }
                .offset { IntOffset(x = -leftWidth.value, y = 0) }
        ) {
            left()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BracketVerticalView(
    shouldShowFirstRound: Boolean,
    firstRound: List<StandingsUiState>?,
    roundOf16: List<StandingsUiState>,
    quarterFinals: List<StandingsUiState>,
    semiFinals: List<StandingsUiState>,
    final: StandingsUiState,
    trophyRes: Int,
    onButtonClicked: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val navigator = FeatureNavigatorLocal.localFeatureNavigator.current
    val barcaId = LocalBarcaId.current
    // Holds which tie, if any, has its bottom sheet open. StandingsEmptyAction.empty means none,
    // and Opened carries the tie and its label.
    val selectedFixture = remember { mutableStateOf<StandingsActionBase>(StandingsEmptyAction.empty) }

    // Pixel value reported by the upper first-round and round-of-16 rows through onHeightMeasured.
    // Later rounds get it as groupHeight, and every connector uses it as its left inset. It starts
    // at 0, so connectors first span the full width. Reading intValue during composition
    // recomposes the column whenever it changes, and when both rows report, the last report wins.
    val leftGroupHeight = remember { mutableIntStateOf(0) }

    // Prepare data
    val firstHalfFirstRound = remember(firstRound) { firstRound?.take(4) }
    val secondHalfFirstRound = remember(firstRound) { firstRound?.takeLast(4) }

    val firstHalfRoundOf16 = remember(roundOf16) { roundOf16.take(4) }
    val secondHalfRoundOf16 = remember(roundOf16) { roundOf16.takeLast(4) }

    val firstHalfQuarters = remember(quarterFinals) { quarterFinals.take(2) }
    val secondHalfQuarters = remember(quarterFinals) { quarterFinals.takeLast(2) }

    val firstHalfSemi = remember(semiFinals) { semiFinals.take(1) }
    val secondHalfSemi = remember(semiFinals) { semiFinals.takeLast(1) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
            // Upper Half First Round
            if(firstHalfFirstRound != null) {
                BracketRound(
                    firstHalfFirstRound,
                    RoundType.FIRST_ROUND,
                    onHeightMeasured = { leftGroupHeight.intValue = it }
                ) { uiState, label -> updateSelectedFixture(navigator, selectedFixture, barcaId, uiState, label) }
                // The first-round connector always takes up its strip, but shouldShowFirstRound
                // decides whether lines are drawn in it.
                BracketConnectorLines(4, 4, hasFirstRoundTrophy = shouldShowFirstRound, leftGroupHeight = leftGroupHeight.intValue)
            }

            // Upper Half Round of 16
            BracketRound(
                firstHalfRoundOf16,
                RoundType.ROUND_OF_16,
                onHeightMeasured = { leftGroupHeight.intValue = it }
            ) { uiState, label -> updateSelectedFixture(navigator, selectedFixture, barcaId, uiState, label) }
            // Four round-of-16 boxes merge pairwise into two quarter-final boxes. Below that, the
            // upper half narrows 2 to 1 and then 1 to 1 toward the final.
            BracketConnectorLines(4, 2, leftGroupHeight = leftGroupHeight.intValue)

            // Upper Half Quarters
            BracketRound(
                firstHalfQuarters,
                RoundType.QUARTER_FINAL,
                groupHeight = leftGroupHeight.intValue
            ) { uiState, label -> updateSelectedFixture(navigator, selectedFixture, barcaId, uiState, label) }
            BracketConnectorLines(2, 1, leftGroupHeight = leftGroupHeight.intValue)

            // Upper Half Semi-Final
            BracketRound(
                firstHalfSemi,
                RoundType.SEMI_FINAL,
                groupHeight = leftGroupHeight.intValue
            ) { uiState, label -> updateSelectedFixture(navigator, selectedFixture, barcaId, uiState, label) }
            BracketConnectorLines(1, 1, leftGroupHeight = leftGroupHeight.intValue)

            // The final sits centred with the trophy image hung to its left, so the trophy does
            // not pull the final off the bracket's centre line.
            CenteredWithLeftElement(
                center = {
                    BracketRound(
                        listOf(final),
                        RoundType.FINAL,
                        groupHeight = leftGroupHeight.intValue
                    ) { uiState, label -> updateSelectedFixture(navigator, selectedFixture, barcaId, uiState, label) }
                },
                left = {
                    Image(painter = painterResource(trophyRes), contentDescription = null)
                }
            )

            // Lower Half Semi-Final
            BracketConnectorLines(1, 1, isMirrored = true, leftGroupHeight = leftGroupHeight.intValue)
            // The lower half repeats the rounds in reverse order, with mirrored connectors placed
            // above each row so the lines rise toward the final. These rows pass groupHeight but
            // never report a measurement.
            BracketRound(
                secondHalfSemi,
                RoundType.SEMI_FINAL,
                groupHeight = leftGroupHeight.intValue
            ) { uiState, label -> updateSelectedFixture(navigator, selectedFixture, barcaId, uiState, label) }

            // Lower Half Quarters
            BracketConnectorLines(2, 1, isMirrored = true, leftGroupHeight = leftGroupHeight.intValue)
            BracketRound(
                secondHalfQuarters,
                RoundType.QUARTER_FINAL,
                groupHeight = leftGroupHeight.intValue
            ) { uiState, label -> updateSelectedFixture(navigator, selectedFixture, barcaId, uiState, label) }

            // Lower Half Round of 16
            BracketConnectorLines(4, 2, isMirrored = true, leftGroupHeight = leftGroupHeight.intValue)
            BracketRound(
                secondHalfRoundOf16,
                RoundType.ROUND_OF_16,
                groupHeight = leftGroupHeight.intValue
            ) { uiState, label -> updateSelectedFixture(navigator, selectedFixture, barcaId, uiState, label) }

            // Lower Half First Round
            if(secondHalfFirstRound != null) {
                // Here the connector comes before the row, the reverse of the upper half, which
                // keeps the two halves symmetric around the final.
                BracketConnectorLines(4, 4, hasFirstRoundTrophy = shouldShowFirstRound, leftGroupHeight = leftGroupHeight.intValue)
                BracketRound(
                    secondHalfFirstRound,
                    RoundType.FIRST_ROUND,
                    groupHeight = leftGroupHeight.intValue
                ) { uiState, label -> updateSelectedFixture(navigator, selectedFixture, barcaId, uiState, label) }
            }

            // The full-width button appears only when a handler is supplied; its text and
            // background colour come from app resources.
            if (onButtonClicked != null) {
                PrimaryButton(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(1f),
                    text = stringResource(2132018643).uppercase(),
                    contentColor = Color.Black,
                    backgroundColor = Color(context.getColor(2131100867)),
                    onClick = { onButtonClicked() }
                )
            }
            Spacer(modifier = Modifier.height(36.dp))
    }

    // The sheet is composed only while selectedFixture holds Opened. Swiping it away and tapping
    // the close icon both reset the state, which removes the sheet on the next recomposition.
    when (val fixture = selectedFixture.value) {
        is Opened -> {
            // skipPartiallyExpanded = false lets the sheet stop at a partially expanded height
            // before being dragged fully open.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
            ModalBottomSheet(
                onDismissRequest = { selectedFixture.value = StandingsEmptyAction.empty },
                sheetState = sheetState,
                containerColor = Color.White,
                dragHandle = {},
            ) {
                // Tapping a clickable row in the sheet opens that leg's match, with its id
                // converted to Long.
                BracketVerticalViewBottomSheet(
                    label = fixture.stage,
                    uiState = fixture.box,
                    onDismiss = { selectedFixture.value = StandingsEmptyAction.empty },
                    onFixtureClicked = { navigator.openMatch(matchId = it.id.toLong()) }
                )
            }
        }
        else -> {}
    }

}

/**
 * Routes a tapped bracket box. A single-match tie navigates straight to the match screen, but only
 * when one of its teams has barcaId; otherwise nothing happens. A two-legged tie opens the bottom
 * sheet with its label, and any other state, such as an empty slot, is ignored.
 */
private fun updateSelectedFixture(
    navigator: ActivityNavigator,
    selectedFixture: MutableState<StandingsActionBase>,
    barcaId: Int,
    uiState: StandingsUiState,
    label: StandingsLabelBase,
) {
    when(uiState) {
        is Single -> {
            // A fixture without a teams list is ignored.
            val teams = uiState.fixture.teams ?: return
            val teamIds = teams.map { it.team?.id }
            if(teamIds.any { it == barcaId }) {
                navigator.openMatch(matchId = uiState.fixture.id.toLong())
            }

        }

        is Legged -> selectedFixture.value = Opened(uiState, label)

        else -> {}
    }
}

@Composable
private fun BracketVerticalViewBottomSheet(
    label: StandingsLabelBase,
    uiState: StandingsUiState,
    onDismiss: () -> Unit,
    onFixtureClicked: (fixture: Fixture) -> Unit
) {
    // An empty slot has no fixture to list, so the sheet content stays blank.
    if(uiState is EmptySlot) return

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(16.dp)
    ) {
        // The round close icon sits at the top end and calls onDismiss without a ripple.
        Icon(
            painter = painterResource(2131231353),
            contentDescription = stringResource(2132018350),
            modifier = Modifier
                .align(Alignment.End)
                .size(24.dp)
                .clip(RoundedCornerShape(100))
                .noRippleClickable { onDismiss() },
            tint = Color.Unspecified
        )

        Spacer(modifier = Modifier.height(16.dp))
        when(uiState) {
            is Single ->
                BottomSheetFixtureRow(
                    label = label,
                    fixture = uiState.fixture,
                    winnerTeamId = uiState.winnerTeamId(),
                    onFixtureClicked = { onFixtureClicked(it) }
                )

            is Legged -> {
                // Each leg is listed as its own row, with a winner looked up from that leg's
                // fixture. A faint divider separates the two rows.
                with(uiState) {
                    BottomSheetFixtureRow(
                        label = label,
                        fixture = firstLeg,
                        winnerTeamId = winnerTeamId(firstLeg),
                        onFixtureClicked = { onFixtureClicked(it) }
                    )

                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(vertical = 12.dp),
                        thickness = 1.dp,
                        color = Color.Black.copy(alpha = 0.2f)
                    )

                    BottomSheetFixtureRow(
                        label = label,
                        fixture = secondLeg,
                        winnerTeamId = winnerTeamId(secondLeg),
                        onFixtureClicked = { onFixtureClicked(it) }
                    )
                }
            }

            else -> {}
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Returns the id of the side with the higher score, comparing the first and last entries of teams.
 * A draw, a missing or empty teams list, or a winning side with no team object gives null.
 * Example: scores 2 and 1 give the first team's id, while 1 and 1 give null.
 */
private fun winnerTeamId(fixture: Fixture): Int? {
    val teams = fixture.teams ?: return null
    val firstTeam = teams.firstOrNull() ?: return null
    val secondTeam = teams.lastOrNull() ?: return null
    return when {
        firstTeam.score > secondTeam.score -> {
            firstTeam.team?.id
        }

        secondTeam.score > firstTeam.score -> {
            secondTeam.team?.id
        }

        else -> null
    }
}

/**
 * The rounds of a knockout bracket, each with the label its match boxes show.
 */
enum class RoundType(val label: StandingsLabel) {
    /**
     * Each entry's label is what BracketRound passes to the click callback, and so what the bottom
     * sheet shows for the tie.
     */
    FIRST_ROUND(StandingsLabel.labelPlayOffs),
    ROUND_OF_16(StandingsLabel.labelRoundOf16),
    QUARTER_FINAL(StandingsLabel.labelQuarterFinals),
    SEMI_FINAL(StandingsLabel.labelSemiFinals),
    FINAL(StandingsLabel.labelFinal),
}

/**
 * One round of the bracket as a row of match boxes; a click reports the tie and its round's label.
 */
@Composable
fun BracketRound(
    matches: List<StandingsUiState>,
    roundType: RoundType,
    groupHeight: Int? = null,
    onHeightMeasured: (Int) -> Unit = {},
    onClick: (StandingsUiState, StandingsLabelBase) -> Unit,
) = MatchesRow(matches, roundType.label, groupHeight, onHeightMeasured) { onClick(it, roundType.label) }
