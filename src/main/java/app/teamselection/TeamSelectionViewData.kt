/*
 * Holds one row's team type and whether it is currently a favourite.
 */
package app.teamselection

import com.pl.barcelona.data.team.TeamSelectionType

data class TeamSelectionViewData(val selectionType: TeamSelectionType, val enabled: Boolean)
