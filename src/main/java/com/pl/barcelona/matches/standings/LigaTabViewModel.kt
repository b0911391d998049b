/*
 * Drives the league standings tab: it starts loading on construction and, on a retry action,
 * resets to the loading state before fetching again.
 */
package com.pl.barcelona.matches.standings

import androidx.lifecycle.viewModelScope
import com.pl.barcelona.core.base.BaseFlowViewModel
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.repository.CompSeasonsRepository
import football.standings.StandingsMapper
import kotlinx.coroutines.launch

class LigaTabViewModel(
    internal val compSeasonRepository: CompSeasonsRepository,
    internal val standingsMapper: StandingsMapper,
    internal val footballIdProvider: FootballIdProvider
) : BaseFlowViewModel<LigaTabState, Unit, StandingsRetryAction>() {

    init {
        fetchData()
    }

    /**
     * Starts with loading true and no error or standings, matching the fetch begun in init.
     */
    override fun createInitialScreenState(): LigaTabState = LigaTabState(
        loading = true,
        error = null,
        standings = null
    )

    override suspend fun handleActions(action: StandingsRetryAction) {
        when (action) {
            StandingsRetryAction.retry -> {
                // Resetting first clears any previous error, so the retry shows loading.
                setScreenState { createInitialScreenState() }
                fetchData()
            }
        }
    }

}
