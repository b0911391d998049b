/*
 * Shows the two general notification switches in a list and passes each flip to the presenter.
 * resolveDependencies builds the presenter from the hosting activity's component. Each resume asks
 * the presenter for the stored values, and the presenter hands them back through setNotifications,
 * which replaces the list's items. The toolbar arrow pops the parent fragment manager, and the
 * match notifications button adds the next screen to that same manager.
 */
package com.pl.barcelona.account.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.barcelona.di.MainActivityComponent
import com.pl.barcelona.R
import com.pl.barcelona.account.notifications.matchnotifications.MatchNotificationsFragment
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.data.AppStringIds
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import repository.NotificationsRepository

/**
 * The profile's notification settings: the live match and featured content toggles, read and
 * stored through NotificationsPresenter (the onboarding's NotificationsFragment2 shows the same
 * toggles as a sign-up step), and the way to the match notifications.
 */
class NotificationsFragment : BaseFragment<NotificationsView, NotificationsPresenter>(), NotificationsView {

    /**
     * The only group in the adapter. setNotifications swaps its contents, and onViewCreated
     * attaches the adapter built around it.
     */
    private val section = Section()
    private val adapter = GroupAdapter<GroupieViewHolder>().apply { add(section) }

    /**
     * Assigned in resolveDependencies. It must run before onResume or getPresenter read it,
     * because a lateinit read before assignment throws.
     */
    lateinit var notificationsPresenter: NotificationsPresenter

    override fun getPresenter() = notificationsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        view.findViewById<RecyclerView>(R.id.notifications_recycler_view).apply {
            adapter = this@NotificationsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        view.findViewById<View>(R.id.match_notifications_button).setOnClickListener { goToMatchNotifications() }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the switches show the stored values and not whatever the
        // list last drew.
        notificationsPresenter.addAllNotifications()
    }

    /**
     * The cast requires an activity that provides a MainActivityComponent. If the component is
     * null, neither the navigator nor the presenter is set.
     */
    override fun resolveDependencies() {
        (activity as ComponentProvider<MainActivityComponent>).provideComponent()?.let {
            navigator = Navigator()
            notificationsPresenter =
                NotificationsPresenter(it.parent.parent.notificationsRepositoryProvider.get() as NotificationsRepository)
        }
    }

    /**
     * Rebuilds both rows from the given values, each wired to its presenter setter. For example,
     * with (true, false) the first switch shows on and the second off, and turning the second on
     * calls setFeaturedContentNotifications(true).
     */
    override fun setNotifications(liveMatchEnabled: Boolean, featuredContentEnabled: Boolean) {
        section.update(listOf(
            NotificationItem(AppStringIds.notification_category_title_me,
                AppStringIds.notification_category_description_me,
                notificationsPresenter::setLiveMatchEventNotifications, enabled = liveMatchEnabled),
            NotificationItem(AppStringIds.notification_category_title_fc,
                AppStringIds.notification_category_description_fc,
                notificationsPresenter::setFeaturedContentNotifications, enabled = featuredContentEnabled)
        ))
    }

    /** The match event choices, over this screen; Back returns. */
    override fun goToMatchNotifications() {
        // Uses parentFragmentManager, the same manager the toolbar arrow pops, so Back leaves the
        // match screen first.
        navigator.addFragment(MatchNotificationsFragment(), parentFragmentManager)
    }

    companion object {
        fun newInstance() = NotificationsFragment()
    }
}
