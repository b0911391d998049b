/*
 * Hosts the team-selection screen. resolveDependencies builds the presenter and adapter from the
 * activity's injected component. onCreateView inflates the toolbar and list and attaches the
 * adapter to this fragment, and the presenter then pushes rows back through renderTeams. Row
 * clicks arrive in onTeamToggled and go on to the presenter's toggleTeam. resolveDependencies must
 * run before onCreateView, because the lateinit adapter is first read there.
 */
package app.teamselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pl.barcelona.R
import com.pl.barcelona.account.notifications.TeamSelectionView
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.injection.ComponentProvider
import app.binding2.TeamsBinding
import app.barcelona.di.MainActivityComponent
import repository.NotificationsRepository

class TeamSelectionFragment : BaseFragment<TeamSelectionView, TeamSelectionPresenter>(), TeamSelectionView, TeamSelectionListener {
    lateinit var binding: TeamsBinding
    lateinit var teamSelectionPresenter: TeamSelectionPresenter
    lateinit var teamSelectionAdapter: TeamSelectionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TeamsBinding.inflate(inflater, container, false)
        // The up arrow acts like the system back button.
        binding.toolbarInclusion.upToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.toolbarInclusion.upToolbarTitle.text = resources.getString(R.string.matches_my_team_title)
        val listView = binding.teamsRecyclerView
        // Setting the listener to this fragment is what lets rows report toggles back through
        // onTeamToggled.
        this.teamSelectionAdapter.listener = this
        listView.adapter = this.teamSelectionAdapter

        return binding.root

    }
    override fun renderTeams(teams: List<TeamSelectionViewData>) {
        this.teamSelectionAdapter.teams = teams
        // The whole list is redrawn, since the adapter keeps no per-item diff.
        this.teamSelectionAdapter.notifyDataSetChanged()
    }

    override fun onTeamToggled(team: TeamSelectionViewData) {
        this.teamSelectionPresenter.toggleTeam(team)
    }

    override fun getPresenter(): TeamSelectionPresenter = this.teamSelectionPresenter
    override fun getScrollView(): View = this.binding.teamsRecyclerView
    override fun resolveDependencies() {
        // The activity must implement ComponentProvider, or this cast throws.
        val injector = (activity as ComponentProvider<MainActivityComponent>).provideComponent()
        // With no component, the presenter and adapter stay uninitialized, and any later read of
        // them throws.
        if(injector != null)
        {
            this.navigator = Navigator()
            // Both dependencies come from the component two parents above the activity component.
            this.teamSelectionPresenter = TeamSelectionPresenter(teamPreferences = injector.parent.parent.teamPreferences(), notifications = injector.parent.parent.notificationsRepositoryProvider.get() as NotificationsRepository)
            this.teamSelectionAdapter = TeamSelectionAdapter()
        }
    }


}
