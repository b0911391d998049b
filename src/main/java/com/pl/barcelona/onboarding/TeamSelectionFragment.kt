/*
 * Onboarding screen where the user picks teams. onCreateView inflates the layout and gives
 * continue, skip and toolbar a TeamsClickListener with codes 0, 1 and 2. It then makes this
 * fragment the adapter's listener and tracks "Choose teams". A toggle goes to the presenter's
 * toggleTeam, and renderTeams puts the presenter's list into the adapter. WelcomeDialogFragment
 * sets listener.
 */
package com.pl.barcelona.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.pl.barcelona.account.notifications.TeamSelectionView
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.analytics.trackStatic
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.core.Navigator
import app.barcelona.di.MainActivityComponent
import com.pl.barcelona.core.injection.ComponentProvider
import repository.NotificationsRepository
import app.teamselection.TeamSelectionAdapter
import app.teamselection.TeamSelectionListener
import app.teamselection.TeamSelectionPresenter
import app.teamselection.TeamSelectionViewData

class TeamSelectionFragment : 
    BaseFragment<TeamSelectionView, TeamSelectionPresenter>(),
        TeamSelectionView,
        TeamSelectionListener {

    /**
     * Set in onCreateView and returned by getScrollView.
     */
    lateinit var teamsScroll: ScrollView

    lateinit var teamSelectionAdapter: TeamSelectionAdapter

    lateinit var teamSelectionPresenter: TeamSelectionPresenter


    lateinit var appAnalytics: AnalyticsHelper

    /**
     * When this is null, continue, skip and up taps still track analytics but do not navigate.
     */
    var listener: WelcomeNavigator? = null

    override fun getScrollView(): View = teamsScroll

    /**
     * resolveDependencies must already have set teamSelectionAdapter and appAnalytics, or this
     * throws on the uninitialized lateinit.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_team_selection, container, false).also { rootView ->
        teamsScroll = rootView.findViewById(R.id.teams_scroll)
        rootView.findViewById<MaterialButton>(R.id.continue_button)
                .setOnClickListener(TeamsClickListener(this, 0))
        rootView.findViewById<MaterialButton>(R.id.skip_button)
                .setOnClickListener(TeamsClickListener(this, 1))
        rootView.findViewById<Toolbar>(R.id.toolbar)
                .setNavigationOnClickListener(TeamsClickListener(this, 2))

        // If the layout has no such view, the adapter is never attached and gets no listener.
        rootView.findViewById<RecyclerView>(R.id.team_selection_recycler_view)?.let {
            teamSelectionAdapter.listener = this
            it.adapter = teamSelectionAdapter
        }

        appAnalytics.setUserId("welcome")
        appAnalytics.setUserType("")
        appAnalytics.trackStatic("Choose teams")
    }

    override fun onTeamToggled(team: TeamSelectionViewData) {
        teamSelectionPresenter.toggleTeam(team)
    }

    override fun getPresenter() = teamSelectionPresenter

    /**
     * Replaces the whole list, and notifyDataSetChanged rebinds every row.
     */
    override fun renderTeams(teams: List<TeamSelectionViewData>) {
        teamSelectionAdapter.teams = teams
        teamSelectionAdapter.notifyDataSetChanged()
    }

    /**
     * Keeps the same rule as the notifications screen: a null component leaves every lateinit
     * unset.
     */
    override fun resolveDependencies() {
        (activity as ComponentProvider<MainActivityComponent>).provideComponent()?.let { onboardingComponent ->
            navigator = Navigator()
            val appComponent = onboardingComponent.parent
            appAnalytics = appComponent.analytics()
            // TeamsClickListener later reads these two arguments back as teamPreferences and
            // notifications.
            teamSelectionPresenter = TeamSelectionPresenter(appComponent.parent.teamPreferences(), appComponent.parent.notificationsRepositoryProvider.get() as NotificationsRepository)
            // A new, empty adapter is made each time this runs.
            teamSelectionAdapter = TeamSelectionAdapter()
        }
    }

}
