/*
 * Hosts the Compose calendar screen inside a fragment. resolveDependencies fills the lateinit
 * fields from the activity's MainActivityComponent. onCreateView then gets a fragment-scoped
 * CalendarViewModel through the factory, chooses the club id from the TEAM_TYPE_KEY argument,
 * starts polling and sets the composed content. viewModelProvider must be assigned before
 * onCreateView runs; otherwise reading it throws UninitializedPropertyAccessException. If the
 * component is null, every field stays unassigned.
 */
package com.pl.barcelona.matches.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.common.ViewModelFactory
import com.pl.barcelona.core.ModuleMarker
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.data.team.TeamSelectionType
import com.pl.barcelona.matches.all.AllMatchesPresenter
import app.binding2.CalendarComposeBinding
import app.navigation.ActivityNavigator
import app.barcelona.di.MainActivityComponent

class CalendarFragment : BaseFragment<CalendarFragment, AllMatchesPresenter>(
), ModuleMarker {

    lateinit var calendarPresenter: AllMatchesPresenter

    lateinit var viewModelProvider: ViewModelFactory

    lateinit var tracker: ActivityNavigator

    lateinit var webUrlProvider: WebUrlProvider

    lateinit var binding: CalendarComposeBinding

    override fun getPresenter(): AllMatchesPresenter {
        return calendarPresenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CalendarComposeBinding.inflate(inflater, container, false)

        // Scoped to this fragment, so later views of the same fragment get the same view model
        // instance.
        val calendarViewModel =
            ViewModelProvider(this, viewModelProvider).get(CalendarViewModel::class.java)
        calendarViewModel.setLifeCycleOwner(this)

        // A missing argument falls back to FIRST_TEAM. valueOf throws IllegalArgumentException for
        // a name that is not a TeamSelectionType constant; "WOMEN", for example, maps to WOMEN.
        val type = arguments?.getString("TEAM_TYPE_KEY") ?: "FIRST_TEAM"
        val teamType = TeamSelectionType.valueOf(type)
        val footballIdProvider = calendarViewModel.footballIdProvider
        // Only WOMEN uses the women club id. Every other type falls back to
        // barcelonaClubId.
        val clubId = when (teamType) {
            TeamSelectionType.WOMEN -> footballIdProvider.barcelonaWomenClubId
            else -> footballIdProvider.getBarcelonaClubId()
        }

        // The club id is set before startPolling is called below.
        calendarViewModel.barcelonaClubId = clubId

        calendarViewModel.startPolling()

        binding.calendarComposeView.setContent {
            // CalendarFragmentContent returns a composable lambda, which the trailing () invokes
            // immediately.
            CalendarFragmentContent(this, calendarViewModel)()
        }
        return binding.root
    }

    override fun resolveDependencies() {
        // Throws if the activity is null or is not a ComponentProvider.
        val component = (activity as ComponentProvider<MainActivityComponent>).provideComponent()
        component?.let {
            navigator = Navigator()
            calendarPresenter = AllMatchesPresenter()
            viewModelProvider = it.viewModelFactory()
            tracker = it.navigator()
            // Throws ClassCastException if the events provider is not a WebUrlProvider.
            webUrlProvider = it.parent.eventsProvider.get() as WebUrlProvider
        }
    }
}
