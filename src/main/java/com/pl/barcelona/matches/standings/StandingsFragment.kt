/*
 * Hosts the standings screen in a fragment. Dependencies come from the activity's component, and
 * the view inflates a binding whose Compose view shows StandingsScreen. The view model comes from
 * the fragment's store through the component's factory. Composition locals pass the web URL
 * provider and the navigator down to the composables.
 */
package com.pl.barcelona.matches.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.ModuleMarker
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.common.ViewModelFactory
import com.pl.barcelona.core.compositions.FeatureNavigatorLocal
import com.pl.barcelona.core.compositions.WebUrlProviderLocal
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.data.team.TeamSelectionType
import com.pl.barcelona.matches.all.AllMatchesPresenter
import app.binding2.StandingsBinding
import app.navigation.ActivityNavigator
import app.barcelona.di.MainActivityComponent

class StandingsFragment : BaseFragment<StandingsFragment, AllMatchesPresenter>(), ModuleMarker {
    override fun getPresenter(): AllMatchesPresenter = standingsPresenter
    /**
     * Returns early when there is no component. onCreateView reads the factory, URL provider and
     * navigator fields, so it relies on this method having run with a component present.
     */
    override fun resolveDependencies() {
        val componentProvider = activity as ComponentProvider<MainActivityComponent>
        val component = componentProvider.provideComponent() ?: return
        navigator = Navigator()
        viewModelProvider = component.viewModelFactory()
        standingsPresenter = AllMatchesPresenter()
        webUrlProvider = component.parent.eventsProvider.get() as WebUrlProvider
        tracker = component.navigator()
    }

    private lateinit var binding: StandingsBinding
    private lateinit var viewModelProvider: ViewModelFactory
    private lateinit var standingsPresenter: AllMatchesPresenter
    private lateinit var webUrlProvider: WebUrlProvider
    private lateinit var tracker: ActivityNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = StandingsBinding.inflate(inflater, container, false)

        // Scoped to this fragment's store, so the same instance survives view recreation and is
        // returned to later lookups in that store.
        val viewModel = ViewModelProvider(
            viewModelStore,
            viewModelProvider,
            defaultViewModelCreationExtras,
        )[StandingsViewModel2::class]
        // The view model gets this fragment as lifecycle owner before the composition starts using
        // it.
        viewModel.setLifeCycleOwner(this@StandingsFragment)
        binding.standingsComposeView.setContent {
            CompositionLocalProvider(
                WebUrlProviderLocal.localWebUrlProvider provides webUrlProvider,
                FeatureNavigatorLocal.localFeatureNavigator provides tracker,
            ) {
                // A missing argument means FIRST_TEAM.
                val team = TeamSelectionType.valueOf(arguments?.getString("TEAM_TYPE_KEY") ?: "FIRST_TEAM")
                // The lambda lets the screen get further view models by class from this fragment's
                // store, through the same factory.
                StandingsScreen(viewModel, team) { ViewModelProvider(this@StandingsFragment, viewModelProvider)[it] }
            }
        }

        return binding.root
    }

}
