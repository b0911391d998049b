/*
 * Serves player info pages from a fragments list that the caller fills, and titles them by
 * position.
 */
package com.pl.barcelona.teams.players

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pl.barcelona.R
import com.pl.barcelona.teams.players.info.PlayerInfoFragment

/**
 * Only the current page's fragment reaches the resumed state; the others stay started.
 */
class PlayerInfoPagerAdapter(val context: Context, fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragments: MutableList<Fragment> = ArrayList()

    fun playerInfoFragment(index: Int) = getItem(index) as PlayerInfoFragment<*, *>

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    /**
     * Position 3 and above all share the performance title.
     */
    override fun getPageTitle(position: Int) = when (position) {
        0 -> context.getString(R.string.bio_tab_title)
        1 -> context.getString(R.string.video_tab_title)
        2 -> context.getString(R.string.news_tab_title)
        else -> context.getString(R.string.performance_tab_title)
    }

    /**
     * Makes each notifyDataSetChanged recreate every page instead of keeping the existing ones.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE

}
