package com.pl.barcelona.matches.standings

import androidx.lifecycle.viewModelScope
import com.pl.barcelona.core.base.BaseFlowViewModel
import com.pl.barcelona.core.base.SsoEventMarker
import com.pl.barcelona.core.base.SsoFlowMarker
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.repository.CompSeasonsRepository
import football.standings.StandingsMapper
import kotlinx.coroutines.launch

class LigaTabViewModel(
    private val compSeasonRepository: CompSeasonsRepository,
    private val standingsMapper: StandingsMapper,
    private val footballIdProvider: FootballIdProvider
) : BaseFlowViewModel() {

    /**
     * Loading starts as soon as the view model is created, before any action arrives.
     */
    init {
        viewModelScope.launch {
            fetchData(this@LigaTabViewModel)
        }
    }

    override fun createInitialScreenState(): SsoEventMarker = LigaTabState(
        loading = true,
        error = null,
        standings = null
    )

    override suspend fun handleActions(action: SsoFlowMarker) {
        when (action) {
            // Other actions are ignored.
            StandingsRetryAction -> {
                // Resets to the loading state first, so the old error is dropped before the
                // refetch starts.
                setScreenState { createInitialScreenState() }
                viewModelScope.launch {
                    fetchData(this@LigaTabViewModel)
                }
            }
        }
    }

}
