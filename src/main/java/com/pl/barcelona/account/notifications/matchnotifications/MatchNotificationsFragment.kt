/*
 * Shows four match event switches (goals, cards, periods, team sheets) and sends each flip to its
 * own presenter setter. resolveDependencies builds the presenter from the activity's component.
 * Every resume reads the stored values back into the list through setNotifications. The toolbar
 * arrow pops the parent fragment manager, which returns to the screen below.
 */
package com.pl.barcelona.account.notifications.matchnotifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.barcelona.di.MainActivityComponent
import com.pl.barcelona.R
import com.pl.barcelona.account.notifications.NotificationItem
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.injection.ComponentProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import repository.NotificationsRepository

/**
 * The match notifications that NotificationsFragment's "Match notifications" opens: a switch for
 * goals, cards, kick-off and full time, and line-ups, read and stored through
 * MatchNotificationsPresenter.
 */
class MatchNotificationsFragment : BaseFragment<MatchNotificationsView, MatchNotificationsPresenter>(), MatchNotificationsView {

    /**
     * The list's single group. Each setNotifications call replaces all four of its rows.
     */
    private val section = Section()
    private val adapter = GroupAdapter<GroupieViewHolder>().apply { add(section) }

    /**
     * Set in resolveDependencies, so onResume and getPresenter depend on it having run first.
     */
    lateinit var matchNotificationsPresenter: MatchNotificationsPresenter

    override fun getPresenter() = matchNotificationsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_match_notifications, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pops the top entry of the parent manager, the same manager the general settings screen
        // added this screen to.
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        view.findViewById<RecyclerView>(R.id.match_notifications_recycler_view).apply {
            adapter = this@MatchNotificationsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so the switches match the stored values.
        matchNotificationsPresenter.addAllNotifications()
    }

    /**
     * A null component leaves the presenter and navigator unset. The cast requires a host that
     * provides a MainActivityComponent.
     */
    override fun resolveDependencies() {
        (activity as ComponentProvider<MainActivityComponent>).provideComponent()?.let {
            navigator = Navigator()
            matchNotificationsPresenter =
                MatchNotificationsPresenter(it.parent.parent.notificationsRepositoryProvider.get() as NotificationsRepository)
        }
    }

    /**
     * The rows are built in parameter order, and each is wired to the setter for the same choice.
     * For example, bookings = true draws the second switch on, and turning it off calls
     * setBookingNotifications(false).
     */
    override fun setNotifications(goals: Boolean, bookings: Boolean, fixturePeriods: Boolean, teamSheets: Boolean) {
        section.update(listOf(
            NotificationItem(R.string.match_notifications_goals, R.string.match_notifications_goals_description,
                matchNotificationsPresenter::setGoalNotifications, enabled = goals),
            NotificationItem(R.string.match_notifications_bookings, R.string.match_notifications_bookings_description,
                matchNotificationsPresenter::setBookingNotifications, enabled = bookings),
            NotificationItem(R.string.match_notifications_periods, R.string.match_notifications_periods_description,
                matchNotificationsPresenter::setFixturePeriodNotifications, enabled = fixturePeriods),
            NotificationItem(R.string.match_notifications_team_sheets, R.string.match_notifications_team_sheets_description,
                matchNotificationsPresenter::setTeamSheetNotifications, enabled = teamSheets)
        ))
    }
}
