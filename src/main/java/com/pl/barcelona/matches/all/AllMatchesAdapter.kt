/*
 * Builds a three-page pager (calendar, standings and team screens) where every page is scoped to
 * one team selection type. setTeamType has to run before the pager asks for pages. It rebuilds the
 * page list, writes the type's name into each page's arguments and notifies the pager. Because
 * getItemPosition answers POSITION_NONE, the pager then throws away every existing page and
 * requests the new ones.
 */
package com.pl.barcelona.matches.all

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.pl.barcelona.R
import com.pl.barcelona.data.team.TeamSelectionType
import com.pl.barcelona.matches.calendar.CalendarFragment
import com.pl.barcelona.matches.standings.StandingsFragment
import com.pl.barcelona.teams.team.TeamFragment

class AllMatchesAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
) : FragmentStatePagerAdapter(fragmentManager, 0) {

    private val fragments: ArrayList<Fragment> = arrayListOf()
    /**
     * The generated setter is renamed so it does not clash with setTeamType, which has the same
     * JVM signature; reading this before setTeamType has run throws.
     */
    @set:JvmName("assignTeamType")
    lateinit var teamType: TeamSelectionType

    fun setTeamType(teamSelectionType: TeamSelectionType) {
        fragments.clear()
        this.teamType = teamSelectionType
        fragments.add(CalendarFragment().apply {
            arguments = Bundle().apply {
                putString("TEAM_TYPE_KEY", teamSelectionType.name)
            }
        })
        fragments.add(StandingsFragment().apply {
            arguments = Bundle().apply {
                putString("TEAM_TYPE_KEY", teamSelectionType.name)
            }
        })
        fragments.add(TeamFragment().apply {
            arguments = Bundle().apply {
                // The third page gets its type under a different key from the first two, so each
                // key string must match the one its own fragment reads.
                putString("KEY_TEAM_TYPE", teamSelectionType.name)
            }
        })
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.all_toolbar_title)
            1 -> context.getString(R.string.standings_title)
            else -> context.getString(R.string.tab_players)
        }
    }
}
