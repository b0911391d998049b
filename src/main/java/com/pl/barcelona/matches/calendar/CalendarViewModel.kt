/*
 * Shows a club's season fixtures as a month-by-month calendar grid and keeps it fresh by reloading
 * it every thirty seconds. startPolling launches one job that runs the suspending polling loop,
 * which calls loadCalendar on the IO dispatcher and then waits. loadCalendar fetches the season's
 * fixtures in two steps, places each fixture on its kickoff day and publishes the grid on the main
 * thread. handleActions opens and dismisses a fixture's details sheet, sends tracked ticket-link
 * clicks, emits a navigation effect and restarts polling. The selected fixture and the sheet live
 * in the screen state, and each reload refreshes them.
 */
package com.pl.barcelona.matches.calendar

import androidx.lifecycle.viewModelScope
import api.response.ExceptionError
import app.fixtures.FixtureMatches
import calendar.CalendarMonth
import com.drametor.entities.footballdata.fixture.Fixture
import com.pl.barcelona.R
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.core.base.BaseFlowViewModel
import com.pl.barcelona.core.view.LinkClickListenerHandler
import com.pl.barcelona.data.common.FcbUrls
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.match.LocalizedTicketMapper
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitSingle
import kotlinx.coroutines.withContext
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate

class CalendarViewModel(
    private val fixturesUseCase: FixtureMatches,
    val footballIdProvider: FootballIdProvider,
    private val kickoffLabelFormatter: DateTimeFormatter,
    private val urlProvider: FcbUrls,
    private val ticketInfoEntityMapper: LocalizedTicketMapper,
    private val linkClickListenerHandler : LinkClickListenerHandler,
    private val appAnalytics: AnalyticsHelper

) : BaseFlowViewModel<CalendarScreenState, OnNavigateToExternalUrl, CalendarAction>() {
    /**
     * Read once at construction, so every load and the home/away check use this id.
     */
    var barcelonaClubId : Int = footballIdProvider.getBarcelonaClubId()
    /**
     * The single polling loop; an active job here makes startPolling return without launching
     * another.
     */
    private var pollingJob: Job? = null

    /**
     * Also used by the combined action to reset the screen to loading before polling restarts.
     */
    override fun createInitialScreenState() =
        CalendarScreenState(
            loading = true,
            error = null,
            calendarCells = null,
            bottomSheetState = CalendarEmptyOption.empty,
            selectedFixture = null
        )

    override suspend fun handleActions(action: CalendarAction) {
        when {
            // Dismissing the sheet clears the selection and closes the sheet.
            action == CalendarOption.women -> setScreenState {
                copy(selectedFixture = null, bottomSheetState = CalendarEmptyOption.empty)
            }
            action is FixtureSelectedAction -> {
                // Cells without a fixture, such as empty days, open no sheet.
                action.cell.fixture?.let { fixture ->
                    setScreenState { copy(selectedFixture = fixture, bottomSheetState = fixtureSheet(fixture)) }
                }
            }
            // Emits a one-time effect to open the external calendar URL.
            action == CalendarOption.firstTeam -> setEffect { OnNavigateToExternalUrl(urlProvider.eCalUrl) }
            action is LinkClickAction -> {
                // Match name for analytics in the form "home - away"
                val matchName = screenState.value.selectedFixture?.let {
                    "${it.teams?.getOrNull(0)?.team?.name} - ${it.teams?.getOrNull(1)?.team?.name}"
                } ?:""
                (appAnalytics as AnalyticsTrackerImpl).trackScheduleRegularTicket(matchName)
                // Tracking happens first, and then the link opens.
                linkClickListenerHandler.openLink(action.url)
            }
            action == CalendarOption.combined -> {
                // Stops the old loop so that the guard in startPolling lets a new one launch.
                pollingJob?.cancel(); pollingJob = null
                setScreenState { createInitialScreenState() }; startPolling()
            }
        }
    }

    // The details sheet of a fixture: its competition's logo and its tickets in the app language.
    private fun fixtureSheet(fixture: Fixture) = FixtureCalendarItem(
        fixture,
        when (fixture.competitionId) {
            // Competitions other than these three get a null logo.
            footballIdProvider.laLigaCompetitionId -> R.drawable.ic_competition_home_laliga
            footballIdProvider.championsLeagueCompetitionId -> R.drawable.ic_competition_home_cl
            footballIdProvider.copaDelReyCompetitionId -> R.drawable.ic_competition_home_copa_rey
            else -> null
        },
        ticketInfoEntityMapper.mapFrom(fixture.metadata)
    )

    fun startPolling() {
        if (pollingJob?.isActive == true) return
        pollingJob = viewModelScope.launch {
            // Inside launch the CoroutineScope receiver is in scope, so this call runs the
            // suspending polling loop below.
            startPolling()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any load in progress along with the loop.
        pollingJob?.cancel()
        pollingJob = null
    }

    private suspend fun loadCalendar() {

        // A season string such as "2024/2025" gives a date range from 2024-07-01 to 2025-06-30.
        val calSeason = footballIdProvider.getCalendarSeason().split("/")
        if (calSeason.size != 2) throw IllegalArgumentException("Invalid season format. Expected 'YYYY/YYYY'")

        val start = LocalDate(calSeason[0].toInt(), 7, 1)
        val end = LocalDate(calSeason[1].toInt(), 6, 30)

        // A null content ends this load with no state change, so loading stays as it was until a
        // later tick.
        val allFixtures = try {
            fixturesUseCase.getAllMatchesInDateRange(CalendarMonth(start.toJavaLocalDate()), CalendarMonth(end.toJavaLocalDate()), barcelonaClubId)
                .awaitSingle()
                .content ?: return
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled poll stops instead of being shown as an
            // error.
            if (e is CancellationException) throw e
            setScreenState { copy(error = ExceptionError(e)) }
            return
        }

        // Keeps only the first fixture of each compSeason id, with null as its own key.
        val seen = mutableSetOf<Int?>()
        val uniquePerSeasons = allFixtures.filter { fixture ->
            val compSeason = fixture.gameweek?.compSeason?.id
            seen.add(compSeason)
        }

        val uniquePerCompetition = uniquePerSeasons
            .groupBy { fixture ->
                fixture.gameweek?.compSeason?.competition?.id
            }

        // Takes the compSeason of the first fixture in each competition. For example, compSeasons
        // 10, 10, 11, 12 in competitions 1, 1, 1, 2 give ids 10 and 12.
        val compSeasonIds = uniquePerCompetition
            .map {
                it.value.first()
            }.mapNotNull {
                it.gameweek?.compSeason?.id
            }

        // The second request fetches every match of those compSeasons for the club.
        val allFixturesSeasons = try {
            fixturesUseCase.getMatchesByCompSeasonIds(compSeasonIds, barcelonaClubId)
                .awaitSingle()
                .content ?: return

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            setScreenState { copy(error = ExceptionError(e)) }
            return
        }

        // Keys each fixture by its kickoff day, using the provisional kickoff first. If two
        // fixtures share a day, associateBy keeps the last one, and fixtures with no parsable date
        // are dropped.
        val fixtureDatesMap = allFixturesSeasons.associateBy {
            val apiDate = it.provisionalKickoff ?: it.kickoff

            apiDate?.label?.let { label ->
                try {
                    // The day comes from the parsed zone's own fields and is not converted to the
                    // device zone.
                    ZonedDateTime.parse(label, kickoffLabelFormatter)
                } catch (e: Exception) {
                    null
                }
            }?.let {
                LocalDate(it.year, it.monthValue, it.dayOfMonth)
            }
        }.mapNotNull { it.key?.let { date -> date to it.value } }.toMap()

        val monthStart = LocalDate(start.year, start.monthNumber, 1)
        // Moves one month ahead, goes back to that month's first day and then one day earlier to
        // get the last day of end's month. For example, June 30 becomes July 30, then July 1, then
        // June 30.
        val monthEnd = end.plus(1, DateTimeUnit.MONTH)
            .let { LocalDate(it.year, it.monthNumber, 1) }
            .plus(-1, DateTimeUnit.DAY)
            .let { LocalDate(end.year, end.monthNumber, it.dayOfMonth) }

        val monthRange = mutableListOf<LocalDate>()

        var current = monthStart
        // Inclusive, so a July-to-June season gives 365 daily cells.
        while (current <= monthEnd) {
            monthRange.add(current)
            current = current.plus(1, DateTimeUnit.DAY)
        }

        val cellsFirstPass = monthRange.map { localDate ->
            CalendarCellUiData(
                date = LocalDate(localDate.year, localDate.month, localDate.dayOfMonth),
                fixture = null,
                rival = null,
                isHome = null
            )
        }

        val cellsSecondPass: MutableList<CalendarState> =
            mutableListOf()

        // Every month after the first is preceded by a full row of seven placeholders.
        cellsFirstPass.forEachIndexed { index, cell ->
            if (cell.date.dayOfMonth == 1 && index > 0) {
                cellsSecondPass.addAll(List(DayOfWeek.entries.size) { CalendarPlaceholder })
            }
            cellsSecondPass.add(cell)
        }

        val firstDayOfMonth = cellsFirstPass.first().date.dayOfWeek
        // Monday has ordinal 0, so a month starting on Sunday gives six placeholders, put before
        // all cells so that each day stands under its weekday.
        val weekdayOffset = firstDayOfMonth.ordinal // adjust according to first day of week

        val cellsAll = List(weekdayOffset) {
            CalendarPlaceholder
        }.toList() + cellsSecondPass

        // Placeholders pass through unchanged; only day cells get fixture data.
        val compiledCells = cellsAll.map { dateCell ->
            if (dateCell == CalendarPlaceholder) {
                return@map dateCell
            }

            if (dateCell !is CalendarCellUiData) throw NoWhenBranchMatchedException()

            val cellDate = dateCell.date
            val fixture = fixtureDatesMap[cellDate]
            // The rival is the first listed team that is not the club.
            val opponent = fixture?.teams?.firstOrNull {
                it.team?.id != barcelonaClubId
            }
            // The club counts as home only when it is listed first; a day with no fixture gets
            // false, not null.
            val isHome = fixture?.teams?.firstOrNull()?.team?.id == barcelonaClubId

            CalendarCellUiData(
                date = cellDate,

                fixture = fixture,
                rival = opponent,
                isHome = isHome,
            )
        }

        // Loading runs on IO, so the state update is moved to the main thread.
        withContext(Dispatchers.Main) {
            setScreenState {
                val state = this
                // Refresh the selected fixture (and an open details sheet) with the reloaded data
                val selectedFixture = allFixturesSeasons.firstOrNull { fixture ->
                    fixture.id == state.selectedFixture?.id
                }
                val sheet = state.bottomSheetState
                val updatedSheet = if (sheet is FixtureCalendarItem) {
                    // An open sheet keeps its old fixture when the reload no longer contains it.
                    sheet.copy(fixture = selectedFixture ?: sheet.fixture)
                } else {
                    sheet
                }
                state.copy(
                    loading = false,
                    calendarCells = compiledCells,
                    bottomSheetState = updatedSheet,
                    selectedFixture = selectedFixture
                )
            }
        }
    }

    /**
     * Loads the calendar, then reloads it every 30 seconds while the scope is active.
     */
    private suspend fun CoroutineScope.startPolling() {
        // Runs until the job is cancelled; the 30000 ms delay is also a point where cancellation
        // stops the loop.
        while (isActive) {
            // Each tick waits for its load to finish, so loads never overlap and are cancelled
            // with the poll.
            withContext(Dispatchers.IO) {
                loadCalendar()
            }
            delay(30000)
        }
    }
}
