/*
 * Handles two clicks of the all-matches screen, chosen by the integer passed in. A value of 0
 * opens a TeamSelectorBottomSheet seeded with the adapter's current team type and turns the
 * selector arrow to -90 until the sheet's second callback sets it back to 90. Any other value pops
 * the activity's back stack. When a team is picked, the first callback reports the analytics user
 * id and type, then pushes the type into the adapter, the saved preference and the header text.
 */
package com.pl.barcelona.matches.all

import android.view.View
import com.pl.barcelona.data.team.TeamSelectionType

class AllMatchesClickListener internal constructor(
    private val listener: AllMatchesFragment,
    private val clickListener: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0 opens the team selector, any other value navigates back
        when (clickListener) {
            0 -> {
                val teamSelector =
                    TeamSelectorBottomSheet(listener.allMatchesAdapter.teamType, { type ->
                        val userId: String = when (type) {
                            TeamSelectionType.FIRST_TEAM -> "futbol"
                            TeamSelectionType.B_TEAM -> "futbol"
                            TeamSelectionType.WOMEN -> "futbol"
                            TeamSelectionType.BASKETBALL -> "basquet"
                            TeamSelectionType.HANDBALL -> "handbol"
                            TeamSelectionType.FUTSAL -> "futsal"
                            TeamSelectionType.ROLLER_HOCKEY -> "hoquei patins"
                        }

                        listener.appAnalytics.setUserId(userId)

                        val userType: String = when (type) {
                            TeamSelectionType.FIRST_TEAM -> "primer equip"
                            TeamSelectionType.B_TEAM -> "barca b"
                            TeamSelectionType.WOMEN -> "femeni"
                            TeamSelectionType.BASKETBALL -> "primer equip"
                            TeamSelectionType.HANDBALL -> "primer equip"
                            TeamSelectionType.FUTSAL -> "primer equip"
                            TeamSelectionType.ROLLER_HOCKEY -> "primer equip"
                        }

                        listener.appAnalytics.setUserType(userType)

                        listener.allMatchesAdapter.setTeamType(type)
                        listener.teamPreferences.setSelectedTeam(type)
                        listener.binding.teamSelectorText.text = listener.getString(type.titleId)
                    }, {
                        listener.binding.teamSelectorArrow.rotation = 90f
                    })

                listener.binding.teamSelectorArrow.rotation = -90f
                teamSelector.show(listener.parentFragmentManager, teamSelector.tag)
            }
            else -> {
                // If the fragment has no activity this does nothing.
                listener.activity?.supportFragmentManager?.popBackStack()
            }
        }
    }
}
