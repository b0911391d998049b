package com.pl.barcelona.matches.calendar

import androidx.lifecycle.viewModelScope
import com.google.gson.internal.bind.m_2
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.core.base.BaseFlowViewModel
import com.pl.barcelona.core.base.SsoFlowMarker
import com.pl.barcelona.core.view.LinkClickListenerHandler
import com.pl.barcelona.data.common.FcbUrls
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.match.LocalizedTicketMapper
import app.fixtures.FixtureMatches
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CalendarViewModel(
    private val fixturesUseCase: FixtureMatches,
    private val footballIdProvider: FootballIdProvider,
    private val calendarUiHandler: m_2,
    private val urlProvider: FcbUrls,
    private val ticketInfoEntityMapper: LocalizedTicketMapper,
    private val linkClickListenerHandler : LinkClickListenerHandler,
    private val appAnalytics: AnalyticsHelper

) : BaseFlowViewModel() {
    /**
     * Read once, when the view model is built.
     */
    private var barcelonaClubId : Int = footballIdProvider.getBarcelonaClubId()
    /**
     * Kept so the poll can be cancelled on restart and on clear.
     */
    private var pollingJob: Job? = null

    override fun createInitialScreenState() =
        CalendarScreenState(
            loading = true,
            error = null,
            calendarCells = null,
            bottomSheetState = CalendarEmptyOption.empty,
            selectedFixture = null
        )

    override suspend fun handleActions(action: SsoFlowMarker) {
        // Any action that is not a CalendarAction throws ClassCastException here.
        action as CalendarAction
        when {
            action == CalendarOption.women -> setScreenState { state ->
                (state as CalendarScreenState).copy(selectedFixture = null)
            }
            action is FixtureSelectedAction -> {
                // A selection without a fixture leaves the state unchanged.
                action.selection.fixture?.let { fixture ->
                    setScreenState { state -> (state as CalendarScreenState).copy(selectedFixture = fixture) }
                }
            }
            action == CalendarOption.firstTeam -> setEffect { calendarEffect(viewModel = this) }
            action is LinkClickAction -> {
                // Match name for analytics in the form "home - away"
                val matchName = (currentScreenState as CalendarScreenState).selectedFixture?.let {
                    "${it.teams?.getOrNull(0)?.team?.name} - ${it.teams?.getOrNull(1)?.team?.name}"
                } ?:""
                (appAnalytics as AnalyticsTrackerImpl).trackScheduleRegularTicket(matchName)
                // Opens after tracking; with no selected fixture the tracked name is empty.
                linkClickListenerHandler.openLink(action.link)
            }
            action == CalendarOption.combined -> {
                // Cancel the old poll first, or startPolling would see it active, return early and
                // keep it.
                pollingJob?.cancel(); pollingJob = null
                // Reset to the loading state with no cells or fixture before polling starts again.
                setScreenState { createInitialScreenState() }; startPolling()
            }
        }
    }

    private fun startPolling() {
        // Keeps at most one active poll.
        if (pollingJob?.isActive == true) return
        pollingJob = viewModelScope.launch {
            pollFixtures(viewModel = this@CalendarViewModel)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancel the poll and drop the reference.
        pollingJob?.cancel()
        pollingJob = null
    }
}
