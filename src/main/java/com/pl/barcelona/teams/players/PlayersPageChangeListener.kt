/*
 * Handles a change of player info page: schedules a delayed pager refresh owned by the presenter's
 * disposable, focuses and selects the new page, then sends an analytics event naming the team, the
 * player and the tab.
 */
package com.pl.barcelona.teams.players

import androidx.viewpager.widget.ViewPager
import com.pl.barcelona.data.team.TeamSelectionType
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import views.focusView
import java.util.concurrent.TimeUnit

class PlayersPageChangeListener(val fragment: PlayersFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageSelected(position: Int) {
        // Refresh the player info pages after a short delay

        var disposable = Observable.timer(300L, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .subscribeOn(fragment.playersPresenter.ioScheduler)
                            .observeOn(fragment.playersPresenter.mainScheduler)
                            .subscribe(Consumer(PlayerInfoPagesRefresher(fragment.playersPresenter)))
        (fragment.playersPresenter.disposable).add(disposable)

        // Focusing is skipped while the adapter holds no pages, or when the page has no view.
        if (fragment.playerInfoAdapter().fragments.size > 0) fragment.playerInfoAdapter().getItem(position).view?.focusView()

        fragment.playerInfoAdapter().playerInfoFragment(position).setSelected(true)

        var teamTypeStaffTeam = fragment.activity?.getString(fragment.selectedTeamType().titleId)

        // Teams other than the first team get a prefix, so a title X becomes "Other Teams - X".
        if (fragment.selectedTeamType() != TeamSelectionType.FIRST_TEAM) teamTypeStaffTeam = "Other Teams - " + teamTypeStaffTeam

        // The player comes from the bio pager's current item, not from position, and the name is
        // empty when that index has no bio item.
        val playerName = fragment.playerBioAdapter().getBioItem(fragment.binding.playersViewPager.currentItem)?.knownName ?: ""

        // position picks the tab name; 4 or more all map to Social.
        val tabAction = when (position) {

            0 -> "Players - %s - %s - Bio"
            1 -> "Players - %s - %s - Video"
            2 -> "Players - %s - %s - News"
            3 -> "Players - %s - %s - Photo"
            else -> "Players - %s - %s - Social"
        }
        fragment.appAnalytics.trackFormattedEvent(tabAction, "static", *arrayOf(teamTypeStaffTeam!!, playerName))
    }

}
