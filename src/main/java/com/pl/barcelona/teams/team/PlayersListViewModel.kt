/*
 * Loads a team's bios and turns them into titled sections for the player list screen. LoadPlayers
 * marks loading, clears the error, and calls fetchBios. That method builds a tag query from
 * teamSelectionType and launches FetchBiosCoroutine on the IO dispatcher. groupPlayersByPosition
 * maps position tags to localized section titles and appends staff last. teamSelectionType must be
 * assigned before fetching or grouping.
 */
package com.pl.barcelona.teams.team

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.pl.barcelona.R
import com.pl.barcelona.core.base.BaseFlowViewModel
import com.pl.barcelona.data.R as DataR
import com.pl.barcelona.data.common.TagExpressions
import com.pl.barcelona.data.repository.BioRepository
import com.pl.barcelona.data.team.TeamSelectionType
import com.drametor.entities.ContentList
import com.drametor.entities.content.bio.BioItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayersListViewModel(
        private val resources: Resources,
        internal val biosRepository: BioRepository
) : BaseFlowViewModel<PlayersScreenState, NavigateToPlayerDetail, PlayersListAction>() {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var teamSelectionType: TeamSelectionType

    /**
     * The screen starts in loading so the scaffold shows progress before the first fetch finishes.
     */
    override fun createInitialScreenState(): PlayersScreenState = PlayersScreenState(isLoading = true)

    override suspend fun handleActions(action: PlayersListAction) {
        when (val playersAction = action as PlayersListAction) {
            is OnPlayerClicked -> {
                // A click produces a navigation effect and leaves the screen state unchanged.
                setEffect(HandleActionsNavigation(playersAction, this))
            }

            LoadPlayers -> {
                setScreenState {
                    copy(
                            isLoading = true,
                            error = null
                    )
                }
                fetchBios()
            }
            else -> Unit
        }
    }

    /**
     * The staff tag is checked first, so tagged staff stay staff even when they have a position.
     * Items with neither are dropped.
     */
    internal fun groupPlayersByPosition(list: ContentList<BioItem>): Map<String, List<BioItem>> {
        val staffList = mutableListOf<BioItem>()
        val playerList = mutableListOf<BioItem>()

        list.content.forEach {
            when {
                it.hasTag("content-squad-staff") -> {
                    staffList.add(it)
                }
                it.positionTag != null -> {
                    playerList.add(it)
                }
            }
        }

        // sortedBy is stable, so the list ends ordered by positionTag and, within one position, by
        // shirt number descending with nulls last. For example, numbers 4, 15 and null become 15,
        // 4, null. groupBy keeps first-seen key order, so sections follow position order.
        return playerList.sortedByDescending { it.metadata?.shirtNumber }
                .sortedBy { it.positionTag }
                .groupBy {
                    // Position tags are one-based, so tag 3 reads index 2 of the team's array.
                    val positionIndex = it.positionTag!! - 1
                    try {
                        when (teamSelectionType) {
                            TeamSelectionType.FIRST_TEAM -> resources.getStringArray(DataR.array.position_group_football)[positionIndex]!!
                            TeamSelectionType.WOMEN -> resources.getStringArray(DataR.array.position_group_football_women)[positionIndex]!!
                            TeamSelectionType.HANDBALL -> resources.getStringArray(DataR.array.position_group_handball)[positionIndex]!!
                            TeamSelectionType.FUTSAL -> resources.getStringArray(DataR.array.position_group_futsal)[positionIndex]!!
                            TeamSelectionType.BASKETBALL -> resources.getStringArray(DataR.array.position_group_basketball)[positionIndex]!!
                            TeamSelectionType.B_TEAM -> resources.getStringArray(DataR.array.position_group_football)[positionIndex]!!
                            TeamSelectionType.ROLLER_HOCKEY -> resources.getStringArray(DataR.array.position_group_hockey)[positionIndex]!!
                        }
                    } catch (e: Exception) {
                        resources.getString(R.string.team)
                    }
                }.let { grouped ->
                    mutableMapOf<String, List<BioItem>>().apply {
                        putAll(grouped)
                        if (staffList.isNotEmpty()) {
                            put(
                                    resources.getString(R.string.staff),
                                    staffList
                            )
                        }
                    }
                }

    }

    /**
     * Unlike LoadPlayers, this does not clear a previous error.
     */
    fun fetchBios() {
        setScreenState {
            copy(
                    isLoading = true
            )
        }

        // The query requires the team's content tag together with either the squad list or the
        // squad staff tag.
        val query = TagExpressions.quote(teamSelectionType.contentTag) +
                "and(" +
                TagExpressions.quote("content-squad-list") +
                "or" +
                TagExpressions.quote("content-squad-staff") +
                ")"

        // A fresh state replaces the old one on success, so no error survives a successful load.
        viewModelScope.launch(Dispatchers.IO, block = FetchBiosCoroutine(this, query))
    }

}
