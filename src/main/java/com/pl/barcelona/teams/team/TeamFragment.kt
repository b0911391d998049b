/*
 * Shows a team's players list: the inflated binding's Compose view hosts PlayersListHost, backed
 * by a PlayersListViewModel. resolveDependencies fills the factory, navigators and presenter from
 * the hosting activity's component. onCreateView then builds the view model with that factory,
 * sets its team type from the fragment arguments, starts fetchBios and hands the model to the
 * composable. onCreateView reads viewModelProvider, so resolveDependencies must have assigned it
 * first or the lateinit read throws.
 */
package com.pl.barcelona.teams.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.ModuleMarker
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.common.ViewModelFactory
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.data.team.TeamSelectionType
import com.pl.barcelona.matches.all.AllMatchesPresenter
import app.binding2.PlayersBinding
import app.navigation.ActivityNavigator
import app.barcelona.di.MainActivityComponent

class TeamFragment : BaseFragment<ModuleMarker, AllMatchesPresenter>(),
    ModuleMarker {

    lateinit var binding: PlayersBinding

    lateinit var teamPresenter: AllMatchesPresenter

    lateinit var viewModelProvider: ViewModelFactory

    lateinit var featureNavigator: ActivityNavigator

    /**
     * Throws UninitializedPropertyAccessException if called before resolveDependencies has
     * assigned teamPresenter.
     */
    override fun getPresenter() = teamPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayersBinding.inflate(inflater, container, false)
        // Scoped to this fragment's viewModelStore, so a view recreated while the store lives gets
        // the same instance; the factory only builds it the first time.
        val playerViewModel: PlayersListViewModel =
            ViewModelProvider(viewModelStore, viewModelProvider, defaultViewModelCreationExtras)
                .get(PlayersListViewModel::class).also {
                    it.setLifeCycleOwner(this)
                }
        // A missing argument or null arguments falls back to FIRST_TEAM, while a string that names
        // no constant makes valueOf throw IllegalArgumentException.
        playerViewModel.teamSelectionType =
            TeamSelectionType.valueOf(
                arguments?.getString("KEY_TEAM_TYPE") ?: TeamSelectionType.FIRST_TEAM.name,
            )
        // The type is assigned before this call, and both steps repeat on every onCreateView,
        // including re-creations that reuse the same view model.
        playerViewModel.fetchBios()
        initPlayersFragment(playerViewModel)
        return binding.root
    }

    private fun initPlayersFragment(playerViewModel: PlayersListViewModel) {
        binding.playersComposeView.setContent {
            PlayersListHost(fragment = this, viewModel = playerViewModel)
        }
    }

    override fun resolveDependencies() {
        // The hosting activity must implement ComponentProvider; a detached fragment (null
        // activity) or another activity type makes this cast throw.
        val componentProvider = activity as ComponentProvider<MainActivityComponent>
        val appComponent = componentProvider.provideComponent()

        // When provideComponent returns null, nothing is assigned and every lateinit field here
        // stays unset.
        appComponent?.let {
            navigator = Navigator()
            viewModelProvider = it.viewModelFactory()
            featureNavigator = it.navigator()
            teamPresenter = AllMatchesPresenter()
            PlayersAdapter()
        }
    }
}
