package com.pl.barcelona.teams.team

import androidx.lifecycle.Y_2
import androidx.lifecycle.viewModelScope
import api.response.ResourceProvider
import com.pl.barcelona.core.base.BaseFlowViewModel
import com.pl.barcelona.core.base.SsoFlowMarker
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.repository.BioRepository
import com.pl.barcelona.data.repository.PlayerRepository
import com.pl.barcelona.data.repository.PromoRepository
import com.pl.barcelona.data.repository.StatsRepository
import com.pl.barcelona.data.team.TeamSelectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerDetailViewModel(
        private val resourceProvider: ResourceProvider,
        private val playerRepository: PlayerRepository,
        private val statsRepository: StatsRepository,
        private val biosRepository: BioRepository,
        private val footballIdProvider: FootballIdProvider,
        private val promosRepository: PromoRepository,
        private val honourDescriptionMapper: Y_2
) : BaseFlowViewModel() {

    /**
     * Stays 0 until an Init action sets it.
     */
    private var playerId = 0
    /**
     * Reading this before an Init arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var teamSelectionType: TeamSelectionType

    override fun createInitialScreenState() = PlayerDetailScreenState(
            isLoading = true,
            error = null,
            playerViewData = null,
            playerHonours = null,
            displayPlayerInActionSection = true
    )

    /**
     * Every action must be a PlayerDetailAction, or the cast throws.
     */
    override suspend fun handleActions(action: SsoFlowMarker) {
        when (val playerAction = action as PlayerDetailAction) {
            is Init -> {
                // Both values are stored before the fetch below is launched.
                playerId = playerAction.playerId
                teamSelectionType = playerAction.teamSelectionType
                viewModelScope.launch(Dispatchers.IO, block = FetchDataBlock(viewModel = this@PlayerDetailViewModel))
            }
            is OpenTicketUrl -> {
                // Only the reload and reset values are handled. Any other OpenTicketUrl value does
                // nothing.
                if (playerAction == OpenTicketUrl.reload) {
                    // The state is set before the new fetch starts, so a loading state comes
                    // before any new result.
                    setScreenState(ReloadPlayerScreenState)
                    viewModelScope.launch(Dispatchers.IO, block = FetchDataBlock(viewModel = this@PlayerDetailViewModel))
                } else if (playerAction == OpenTicketUrl.reset) {
                    setScreenState(ResetPlayerScreenState)
                }
            }
        }
    }
}
