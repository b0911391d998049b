/*
 * Pages through bio items, building a fresh PlayerFragment for each page whose arguments carry the
 * team type and a person id; callers fill bioItems and set selectedTeamType before the pager asks
 * for pages.
 */
package com.pl.barcelona.teams.players

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pl.barcelona.data.team.TeamSelectionType
import com.pl.barcelona.teams.player.PlayerFragment
import com.drametor.entities.content.bio.BioItem

class PlayerBioPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
    val bioItems: MutableList<BioItem> = ArrayList()
    var selectedTeamType = TeamSelectionType.FIRST_TEAM

    /**
     * Returns null for any tab outside 0 until size, for example tab 3 with three items.
     */
    fun getBioItem(tab: Int) =
        if (tab in 0 until bioItems.size) bioItems[tab] else null

    override fun getCount() = bioItems.size

    override fun getItem(tab: Int): Fragment {
        val bioItem = bioItems[tab]
        // Staff items use their own id as an Int; all others use the reference id.
        val personId = if (bioItem.hasTag("content-squad-staff")) bioItem.id.toInt() else bioItem.getReferenceId("FOOTBALL_PERSON:".trim())
        val fragment = PlayerFragment()
        val bundle = Bundle()
        bundle.putString("KEY_TEAM_TYPE", selectedTeamType.name)
        bundle.putInt("KEY_PLAYER_ID", personId)
        fragment.arguments = bundle
        return fragment
    }

}
