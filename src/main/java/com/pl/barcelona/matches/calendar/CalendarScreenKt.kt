/*
 * Renders a scrollable calendar of match days from a view model's screen state, with a month
 * header that opens a picker of the months present in the data. CalendarScreen collects the state,
 * sends each effect's URL to the feature navigator, and passes loading, error and content to
 * CalendarBaseScaffold. CalendarScreenContent owns the shown month and whether the picker is open.
 * ScrollableCalendar splits the flat cell list into 7-cell week rows, reports the month of the top
 * visible row, and jumps to the row holding day 1 whenever the shown month changes. Each day cell
 * shows either its day number or the rival's badge with a home or away tag, and marks today and
 * the selected fixture.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.HandleEffects
import com.pl.barcelona.core.compose.TeamBadgeWithFallback
import com.pl.barcelona.core.compose.addIf
import com.pl.barcelona.core.compositions.FeatureNavigatorLocal
import com.pl.barcelona.data.common.FcbUrls
import com.pl.barcelona.domain.extensions.capitalize
import com.pl.barcelona.matches.R
import com.pl.barcelona.matches.standings.CalendarBaseScaffold
import com.drametor.entities.footballdata.fixture.Fixture

import java.text.DateFormatSymbols
import java.time.YearMonth
import java.time.format.TextStyle

import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate
import api.response.LocaleResolver

const val baseIndex = 0

@Composable
fun CalendarScreen(
    viewModel: CalendarViewModel
) {
    // collectAsState recomposes on each emission; the State object itself, not its value, is
    // handed to CalendarScreenBody below.
    val screenState = viewModel.screenState.collectAsState()
    val navigator = FeatureNavigatorLocal.localFeatureNavigator.current

    // Every effect emitted by the view model is answered by opening its url through the feature
    // navigator.
    HandleEffects(viewModel.effect) { navigator.openUrl(it.url) }

    CalendarBaseScaffold(
        loading = screenState.value.loading,
        error = screenState.value.error,
        retry = CalendarScreenCombinedClick(viewModel),
        content = { CalendarScreenBody(viewModel, screenState, navigator)() },
    )
}

@Composable
fun CalendarScreenContent(
    state: CalendarScreenState,
    onAction: (CalendarAction) -> Unit,
) {
    // Captured once per composition and used only as the starting value of monthShown.
    val currentMonth = remember { YearMonth.now() }
    var monthShown by remember { mutableStateOf(currentMonth) }
    var showPicker by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // A tap anywhere on this backdrop closes the picker, so it dismisses without a
                // dedicated close control.
                detectTapGestures { showPicker = false }
            }
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The header toggles the picker, and its arrow flips to match showPicker.
            MonthSelectorRow(monthShown, showPicker) { showPicker = !showPicker }

            HorizontalDivider(Modifier.fillMaxWidth())

            Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                WeekHeader()
                ScrollableCalendar(
                    monthShown,
                    state.calendarCells,
                    state.selectedFixture,
                    onCellTapped = CalendarScreenContentCellClick(onAction)
                ) {
                    // Scrolling updates monthShown, which keeps the header label and the picker
                    // highlight in step with the visible rows.
                    monthShown = it
                }
            }
        }

        // The picker is drawn after the Column inside the same Box, so it overlays the calendar
        // instead of pushing it down.
        if (showPicker) {
            // Keeps the first real date of each year and month in list order. For example, cells
            // for the 30th and 31st of one month followed by the 1st of the next give two entries.
            // A null cell list gives an empty picker.
            val distinctMonths = state.calendarCells
                ?.filterIsInstance<CalendarCellUiData>()
                ?.map { it.date }
                ?.distinctBy { it.year to it.monthNumber }
                ?: emptyList()

            MonthPicker(distinctMonths, selectedMonth = monthShown) {
                // Turning the picked date into a YearMonth restarts ScrollableCalendar's
                // LaunchedEffect(monthShown), which scrolls the list to that month.
                monthShown = YearMonth.of(it.year, it.month)
                showPicker = false
            }
        }
    }
}

@Composable
fun MonthSelectorRow(monthShown: YearMonth, showPicker: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 18.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The standalone month name in the resolved locale, capitalized, followed by a space
            // and the year.
            Text(
                text = monthShown.month
                    .getDisplayName(TextStyle.FULL_STANDALONE, LocaleResolver.resolveLocale())
                    .capitalize() + " " + monthShown.year,
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BarcelonaFont.NORMAL.fontFamily
            )
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                "MonthSelector",
                modifier = Modifier.rotate(if (showPicker) 180f else 0f),
            )
        }
    }
}

@Composable
fun MonthPicker(calendarMonths: List<LocalDate>, selectedMonth: YearMonth, onMonthSelected: (LocalDate) -> Unit) {
    // A 10% alpha tint that marks the row of the currently shown month.
    val selectedColor = Color(0xFF154284).copy(alpha = 0.1f)

    // Takes 40% of the width, with a shadow and a high zIndex so it floats above the calendar
    // rows.
    Box(
        modifier = Modifier
            .padding(start = 16.dp)
            .fillMaxWidth(0.4f)
            .shadow(2.dp, RoundedCornerShape(8.dp))
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(vertical = 16.dp)
            .zIndex(100f)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // A row is highlighted when both its month number and its year match selectedMonth.
            calendarMonths.forEachIndexed { _, calendarDate ->
                val isSelected =
                    selectedMonth.monthValue == calendarDate.monthNumber && selectedMonth.year == calendarDate.year
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (isSelected) selectedColor else Color.Transparent)
                        .padding(horizontal = 16.dp)
                ) {
                    Text(
                        text = calendarDate.month
                            .getDisplayName(TextStyle.FULL_STANDALONE, LocaleResolver.resolveLocale())
                            .capitalize() + " " + calendarDate.year,
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .clickable {
                                onMonthSelected(calendarDate)
                            },
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BarcelonaFont.NORMAL.fontFamily
                    )
                }
            }
        }
    }
}

@Composable
fun ScrollableCalendar(
    monthShown: YearMonth,
    list: List<CalendarState>?,
    selectedFixture: Fixture?,
    onCellTapped: (CalendarCellUiData) -> Unit,
    onMonthChanged: (YearMonth) -> Unit
) {
    // A null list renders nothing. Cells are cut into rows of seven in list order. Columns line up
    // under WeekHeader, which starts on Monday, only if the list starts on a Monday column and
    // placeholders fill any partial weeks.
    val calendarWeeks = list?.chunked(7) ?: return
    // The starting scroll row is computed only on first composition. Later jumps come from the
    // LaunchedEffect(monthShown) below.
    val lazyListState = rememberLazyListState(weekRowOf(list, monthShown))

    LaunchedEffect(lazyListState) {
        // Emits each time the top visible row changes. The month is taken from that row's first
        // real cell, so a row running from the 30th into the next month reports the earlier month.
        snapshotFlow { lazyListState.firstVisibleItemIndex }.collect { index ->
            val firstDate = calendarWeeks.getOrNull(index)
                ?.filterIsInstance<CalendarCellUiData>()
                ?.firstOrNull()
                ?.date
            // A row made only of placeholders, or an index past the end, leaves the month
            // unchanged.
            if (firstDate != null) {
                onMonthChanged(YearMonth.of(firstDate.year, firstDate.month))
            }
        }
    }

    // Restarts on every change of monthShown, whether it came from the picker or from the scroll
    // callback above. It jumps without animation to the row holding day 1, or to row 0 when that
    // day is not in the list.
    LaunchedEffect(monthShown) {
        lazyListState.scrollToItem(weekRowOf(list, monthShown))
    }

    LazyColumn(state = lazyListState) {
        items(calendarWeeks) { week ->
            Row {
                // Placeholders become empty weighted cells so real days stay under their weekday.
                // A real cell gets isFirst when its fixture equals the selected fixture, which
                // draws a black ring. It gets isLast when it belongs to monthShown, which draws it
                // at full strength.
                week.forEach { item ->
                    when (item) {
                        CalendarPlaceholder -> InvisibleCell()
                        is CalendarCellUiData -> CalendarDayCell(
                            item,
                            isFirst = selectedFixture != null && item.fixture == selectedFixture,
                            isLast = item.date.year == monthShown.year &&
                                item.date.monthNumber == monthShown.monthValue,
                        ) {
                            onCellTapped(item)
                        }
                    }
                }
            }
        }
    }
}

// Index of the week row that contains the first day of the given month, or 0 when absent.
fun weekRowOf(listCells: List<CalendarState>, monthShown: YearMonth): Int {
    val targetDate = LocalDate(monthShown.year, monthShown.month, 1)

    // Placeholders map to null, so indexOf can only match a real cell's date. The first matching
    // cell wins.
    val index = listCells.map {
        when (it) {
            CalendarPlaceholder -> null
            is CalendarCellUiData -> it.date
            else -> null
        }
    }.indexOf(targetDate)

    if (index == -1) {
        return 0
    }
    // Integer division gives the row under chunked(7). For example, index 16 falls in row 2, which
    // holds indices 14 to 20.
    return index / 7
}

@Composable
fun RowScope.CalendarDayCell(
    data: CalendarCellUiData,
    isFirst: Boolean,
    isLast: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The rival and the badge URL are keyed on data, so they are recomputed when the cell's data
    // changes.
    val rival = remember(data) { data.rival }
    val badgeUrl = remember(data) {
        // A missing opta id becomes an empty string before the URL is built.
        FcbUrls.getBadgeHiResUrl(rival?.team?.altIds?.opta.orEmpty())
    }
    val badgeSize = 40.dp
    // Compares the cell's date with the device's current date, converted to kotlinx LocalDate. The
    // result is remembered for as long as the cell stays composed.
    val today = remember { data.date == java.time.LocalDate.now().toKotlinLocalDate() }
    val hasGame = remember { data.fixture != null }

    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The clip comes before clickable, so the touch ripple is circular. The border is added
        // only when isFirst is true.
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxSize()
                .clip(RoundedCornerShape(100))
                .addIf(isFirst) { border(1.dp, Color.Black, CircleShape) }
                .clickable { onClick() },
            contentAlignment = Alignment.Center,
        ) {
            // Drawn before the number or the badge, so the indicator sits underneath them. Cells
            // outside monthShown fade it to 30%.
            if (today) {
                TodayIndicator(
                    Modifier
                        .fillMaxSize()
                        .alpha(if (isLast) 1f else 0.3f),
                    badgeSize + 8.dp,
                    hasGame
                )
            }

            if (data.fixture == null) {
                Text(
                    text = data.date.dayOfMonth.toString(),
                    color = when {
                        // A number appears only when there is no fixture, and in that case
                        // TodayIndicator is a filled disc, so today's number is white on top of
                        // it.
                        today -> Color.White
                        isLast -> Color.Black
                        else -> DayTextColor
                    },
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BarcelonaFont.CONDENSED.fontFamily
                )
            } else {
                // Cells outside monthShown fade the badge to 40%. Its description is built from
                // the rival's name, or is null when the rival or the name is missing.
                TeamBadgeWithFallback(
                    Modifier
                        .size(badgeSize)
                        .alpha(if (isLast) 1f else 0.4f),
                    badgeUrl,
                    rival?.team?.name?.let {
                        context.getString(
                            R.string.alt_opposing_team_badge,
                            it
                        )
                    },
                    Color.Gray
                )
            }
        }

        // Only an explicit true counts as home; false or null shows the away tag.
        if (data.fixture != null) HomeGameIndicator(isHomeGame = data.isHome == true)
    }
}

@Composable
fun TodayIndicator(modifier: Modifier = Modifier, size: Dp, hasGame: Boolean) {
    // The colour comes from a resource and is drawn at 40% alpha.
    val indicatorColor = Color(LocalContext.current.getColor(R.color.today_indicator)).copy(alpha = 0.4f)

    // On a match day a 2dp ring keeps the badge visible; on other days a filled disc marks today.
    Box(
        modifier = modifier
            .size(size)
            .addIf(hasGame) { border(2.dp, indicatorColor, CircleShape) }
            .addIf(!hasGame) { background(indicatorColor, CircleShape) }
    )
}

@Composable
fun HomeGameIndicator(modifier: Modifier = Modifier, isHomeGame: Boolean) {
    val backgroundColor = if (isHomeGame) {
        colorResource(id = R.color.home_game_background)
    } else {
        colorResource(id = R.color.away_game_background)
    }
    val icon = if (isHomeGame) {
        painterResource(id = R.drawable.ic_build_filled_white_24dp)
    } else {
        painterResource(id = R.drawable.ic_flag_white_24dp)
    }
    val label = if (isHomeGame) stringResource(id = R.string.home) else stringResource(id = R.string.away)
    // Icon width and height differ between the home and away drawables.
    val (iconWidth, iconHeight) = if (isHomeGame) 6.dp to 7.dp else 12.dp to 4.dp
    val maxFontSize = 8.sp
    val minFontSize = 4.sp
    // Remembered without a key, so once the label has shrunk it stays at that size while this
    // indicator remains composed.
    var fontSize by remember { mutableStateOf(maxFontSize) }

    Row(
        modifier = modifier
            .size(38.dp, 16.dp)
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .padding(end = 2.dp)
                .requiredSize(iconWidth, iconHeight),
            tint = Color.Unspecified
        )

        Text(
            text = label.uppercase(),
            color = Color.White,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = BarcelonaFont.NORMAL.fontFamily,
            textAlign = TextAlign.Center,
            softWrap = false,
            maxLines = 1,
            // Shrinks the label until it fits the indicator
            onTextLayout = { result ->
                if (result.hasVisualOverflow && fontSize.value > minFontSize.value) {
                    // Each overflowing layout lowers the size by 0.5sp, and the state change
                    // triggers a new layout. Starting from 8sp it takes at most eight steps to
                    // reach 4sp, where the guard stops shrinking.
                    fontSize = (fontSize.value - 0.5f).sp
                }
            }
        )
    }
}

@Composable
fun WeekHeader() {
    Row(modifier = Modifier.padding(vertical = 16.dp)) {
        // shortWeekdays is indexed from Calendar.SUNDAY (1) to SATURDAY (7). Dropping element 0
        // leaves the labels in order from Sunday to Saturday.
        val weekDays = DateFormatSymbols(LocaleResolver.resolveLocale()).shortWeekdays.filterIndexed { index, _ -> index != 0 }
        // Week starts on Monday: move Sunday to the end
        (weekDays.drop(1) + weekDays.take(1)).forEach { dayLabel ->
            Text(
                text = dayLabel,
                modifier = Modifier.weight(1f),
                color = DayTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = BarcelonaFont.CONDENSED.fontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun RowScope.InvisibleCell() {
    // Uses the same weight and square aspect ratio as a day cell, so a padded week keeps its seven
    // columns aligned.
    Box(
        modifier = Modifier
            .weight(1f)
            .aspectRatio(1f)
            .padding(4.dp)
    )
}

/**
 * Shared by the week header labels and by day numbers outside the shown month.
 */
val DayTextColor = Color(0xFF8C9091)
