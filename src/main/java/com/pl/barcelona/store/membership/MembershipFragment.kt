/*
 * Hosts the membership screen in a fragment: onCreateView inflates a view binding, gets a
 * MembershipViewModel through the injected factory and puts Compose content into the binding's
 * compose view. resolveDependencies fills the factory, presenter, navigators, analytics and web
 * URL provider from the host activity's component. It must have run before onCreateView reads
 * viewModelProvider, or the lateinit access throws.
 */
package com.pl.barcelona.store.membership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding2.MembershipViewBinding
import com.pl.barcelona.analytics.AnalyticsHelper
import app.navigation.ActivityNavigator
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.ModuleMarker
import com.pl.barcelona.core.common.ViewModelFactory
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.matches.all.AllMatchesPresenter
import dagger.internal.Preconditions as ProvisionChecks
import app.barcelona.di.MainActivityComponent
import com.pl.barcelona.core.Navigator

class MembershipFragment : BaseFragment<ModuleMarker, AllMatchesPresenter>(), ModuleMarker {

    override fun getPresenter() = membershipPresenter

    lateinit var appAnalytics: AnalyticsHelper

    lateinit var membershipPresenter: AllMatchesPresenter

    lateinit var viewModelProvider: ViewModelFactory

    lateinit var appNavigator: ActivityNavigator

    lateinit var featureNavigator: ActivityNavigator

    lateinit var webUrlProvider: WebUrlProvider

    private lateinit var binding: MembershipViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MembershipViewBinding.inflate(inflater, container, false)

        // The view model is kept in this fragment's store, so later onCreateView calls on the same
        // fragment get the same instance back and no new one is built.
        val viewModel = ViewModelProvider(
            viewModelStore,
            viewModelProvider,
            defaultViewModelCreationExtras,
        )[MembershipViewModel::class.java]

        viewModel.setLifeCycleOwner(this)

        binding.membershipComposeView.setContent {
            MembershipFragmentContent(viewModel, this)()
        }

        return binding.root
    }

    override fun resolveDependencies() {
        // The cast throws ClassCastException unless the host activity implements
        // ComponentProvider. When provideComponent returns null, every field assigned below stays
        // uninitialised.
        val component = (activity as ComponentProvider<MainActivityComponent>).provideComponent()

        if (component != null) {
            navigator = Navigator()
            featureNavigator = ActivityNavigator(requireContext())
            // Analytics and the web URL provider come from the parent component, while the view
            // model factory and the app navigator come from the activity component itself.
            val appComponent = component.parent
            appAnalytics = appComponent.analytics()
            membershipPresenter = AllMatchesPresenter()
            viewModelProvider = component.viewModelFactory()
            appNavigator = component.navigator()
            // The provider's value is cast to WebUrlProvider, so a value of another type throws
            // here before the null check runs.
            webUrlProvider = appComponent.eventsProvider.get() as WebUrlProvider
            // Verifies the dependency provided by the app module
            ProvisionChecks.checkNotNullFromProvides(webUrlProvider)
        }
    }

}
