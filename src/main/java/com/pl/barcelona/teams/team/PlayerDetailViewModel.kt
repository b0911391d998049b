/*
 * Drives the player detail screen from actions. Init records which player and team selection to
 * show, then starts FetchDataBlock on the IO dispatcher inside viewModelScope. The reload action
 * applies LoadingStarted and starts the same block again, while reset applies LoadingFinished.
 */
package com.pl.barcelona.teams.team

import androidx.lifecycle.viewModelScope
import api.response.ResourceProvider
import com.pl.barcelona.core.base.BaseFlowViewModel
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.repository.BioRepository
import com.pl.barcelona.data.repository.PlayerRepository
import com.pl.barcelona.data.repository.PromoRepository
import com.pl.barcelona.data.repository.StatsRepository
import com.pl.barcelona.data.team.TeamSelectionType
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerDetailViewModel(
        internal val resourceProvider: ResourceProvider,
        internal val playerRepository: PlayerRepository,
        internal val statsRepository: StatsRepository,
        internal val biosRepository: BioRepository,
        internal val footballIdProvider: FootballIdProvider,
        internal val promosRepository: PromoRepository,
        internal val honourDescriptionMapper: Gson
) : BaseFlowViewModel<PlayerDetailScreenState, Unit, PlayerDetailAction>() {

    internal var playerId = 0
    /**
     * If read before any Init action, this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var teamSelectionType: TeamSelectionType

    /**
     * The screen starts out loading, with the in-action section shown, before any fetch has run.
     */
    override fun createInitialScreenState() = PlayerDetailScreenState(
            isLoading = true,
            error = null,
            playerViewData = null,
            playerHonours = null,
            displayPlayerInActionSection = true
    )

    override suspend fun handleActions(action: PlayerDetailAction) {
        when (val playerAction = action as PlayerDetailAction) {
            is Init -> {
                // The block is given only this view model, not the values, so both fields are set
                // before the launch.
                playerId = playerAction.playerId
                teamSelectionType = playerAction.teamSelectionType
                viewModelScope.launch(Dispatchers.IO, block = FetchDataBlock(viewModel = this@PlayerDetailViewModel))
            }
            is OpenTicketUrl -> {
                // Only the reload and reset values are handled; any other OpenTicketUrl does
                // nothing.
                if (playerAction == OpenTicketUrl.reload) {
                    setScreenState(LoadingStarted)
                    viewModelScope.launch(Dispatchers.IO, block = FetchDataBlock(viewModel = this@PlayerDetailViewModel))
                } else if (playerAction == OpenTicketUrl.reset) {
                    setScreenState(LoadingFinished)
                }
            }
        }
    }
}
