/*
 * Loads La Liga standings and writes the result into the view model's screen state. The repository
 * call runs on Dispatchers.IO inside viewModelScope, and the state is updated after it returns. On
 * Success the response is mapped, Conference League annotations are applied and loading is
 * cleared. On Failure the error is stored and loading is cleared.
 */
package com.pl.barcelona.matches.standings

import androidx.lifecycle.viewModelScope
import com.pl.barcelona.matches.data.AnnotationType
import football.standings.StandingsViewEntryData
import football.standings.StandingsViewGroupData
import api.response.Failure
import api.response.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun LigaTabViewModel.fetchData() {
    viewModelScope.launch {
        val cachedOrNetwork = withContext(Dispatchers.IO) {
            compSeasonRepository.getCompSeasonStandingsSuspend(
                footballIdProvider.getLaLigaCompSeason(),
                true,
            )
        }

        // Success and Failure are checked on their own. A result that is neither leaves the state
        // unchanged, so loading stays as it was.
        if (cachedOrNetwork is Success) {
            setScreenState {
                val data = standingsMapper.mapStandings(cachedOrNetwork.value, false).let { mappedData ->

                    val emirateStandingsGroups = mappedData.standingsViewGroupList.map { group ->

                        // The sixth place qualifies for the Conference League
                        val modifyEmirateLeagueEntries: List<StandingsViewEntryData> =
                            group.standingsViewEntryList.map { entry ->
                                entry.copy(
                                    annotation = if (entry.position == 6) {
                                        // For example, an entry at position 6 gets
                                        // CONFERENCE_LEAGUE in every group, replacing whatever the
                                        // mapper assigned. Other positions keep their mapped
                                        // annotation.
                                        AnnotationType.CONFERENCE_LEAGUE
                                    } else {
                                        entry.annotation
                                    }
                                )
                            }.toMutableList()

                        StandingsViewGroupData(
                            groupName = group.groupName,
                            standingsViewEntryList = modifyEmirateLeagueEntries
                        )
                    }

                    // Only the group list is replaced. The other mapped fields carry over
                    // unchanged.
                    mappedData.copy(standingsViewGroupList = emirateStandingsGroups.toMutableList())
                }
                // The existing error field is kept. The retry path already sets it to null before
                // fetching.
                copy(loading = false, standings = data)
            }
        }

        if (cachedOrNetwork is Failure) {
            setScreenState { copy(loading = false, error = cachedOrNetwork.error) }
        }
    }
}
