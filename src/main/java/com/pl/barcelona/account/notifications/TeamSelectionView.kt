package com.pl.barcelona.account.notifications

import app.teamselection.TeamSelectionViewData
import com.pl.barcelona.core.ModuleMarker

/**
 * The team selection screen: it shows the teams the user can follow.
 */
interface TeamSelectionView : ModuleMarker {
    fun renderTeams(teams: List<TeamSelectionViewData>)
}
