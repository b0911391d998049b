/*
 * Onboarding screen listing two notification toggles in a RecyclerView. resolveDependencies fills
 * the lateinit presenter and analytics from the activity's component. onResume asks the presenter
 * to addAllNotifications, and setNotifications, as the NotificationsView callback, replaces the
 * rows. The toolbar, primary button and skip button each get a NotificationsClickListener carrying
 * their own integer code.
 */
package com.pl.barcelona.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.pl.barcelona.account.notifications.NotificationItem
import com.pl.barcelona.account.notifications.NotificationsPresenter
import com.pl.barcelona.account.notifications.NotificationsView
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.analytics.trackStatic
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.data.AppStringIds
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import app.barcelona.di.MainActivityComponent
import com.pl.barcelona.core.injection.ComponentProvider
import repository.NotificationsRepository
import routing.ActionRouter

class NotificationsFragment2 : BaseFragment<NotificationsView, NotificationsPresenter>(), NotificationsView {

    /**
     * The only group in the adapter, so swapping its items in setNotifications redraws the list
     * without touching the adapter itself.
     */
    val section = Section()
    val adapter = GroupAdapter<GroupieViewHolder>()

    lateinit var notificationsPresenter: NotificationsPresenter

    /**
     * WelcomeDialogFragment assigns this from outside.
     */
    lateinit var navigationCallback: ActionRouter

    lateinit var appAnalytics: AnalyticsHelper

    /**
     * The section is in the adapter before onViewCreated hands the adapter to the RecyclerView.
     */
    init {
        adapter.add(section)
    }

    override fun getPresenter() = notificationsPresenter

    override fun goToMatchNotifications() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_notifications2, container, false)

    /**
     * This runs on every resume, so the toggles are reloaded each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        notificationsPresenter.addAllNotifications()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three controls share one listener class and are told apart by code: 0 for the
        // toolbar, 1 for the primary button and 2 for skip.
        view.findViewById<Toolbar>(R.id.toolbar)
                .setNavigationOnClickListener(NotificationsClickListener(this, 0))

        // The user id and type are set before the screen view is tracked, so that event is
        // recorded under "welcome".
        appAnalytics.setUserId("welcome")
        appAnalytics.setUserType("")
        appAnalytics.trackStatic("Choose notifications")

        view.findViewById<RecyclerView>(R.id.notification_selection_recycler_view).apply {
            // The qualifier is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@NotificationsFragment2.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        view.findViewById<MaterialButton>(R.id.primary_action_button)
                .setOnClickListener(NotificationsClickListener(this, 1))

        view.findViewById<MaterialButton>(R.id.skip_button)
                .setOnClickListener(NotificationsClickListener(this, 2))
    }

    /**
     * The unchecked cast throws if the activity is not a ComponentProvider. If provideComponent
     * returns null, every lateinit stays unset, and onViewCreated or onResume would then throw
     * UninitializedPropertyAccessException.
     */
    override fun resolveDependencies() {
        (activity as ComponentProvider<MainActivityComponent>).provideComponent()?.let { appComponent ->
            navigator = Navigator()
            appAnalytics = appComponent.parent.analytics()
            // The repository comes from the grandparent component's provider and is cast to
            // NotificationsRepository.
            notificationsPresenter = NotificationsPresenter(appComponent.parent.parent.notificationsRepositoryProvider.get() as NotificationsRepository)
        }
    }

    /**
     * Builds two rows. The first uses the _me strings and toggles setLiveMatchEventNotifications,
     * and the second uses the _fc strings with setFeaturedContentNotifications. Example: (true,
     * false) shows the first enabled and the second disabled.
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
}
