/*
 * Builds the matches landing screen: resolveDependencies creates the presenter, analytics tracker,
 * adapter and four widgets from the activity's component, and onViewCreated either opens the
 * all-matches list instead or puts the widgets into one recycler adapter. Each widget gets a retry
 * action that shows it as loading again and calls its own presenter load method. The lateinit
 * fields must be set by resolveDependencies before onViewCreated, onResume or any widget callback
 * reads them. Fixture clicks and the all-matches opener both add a new fragment into the same
 * container above this one.
 */
package com.pl.barcelona.matches.landing

import widget.adapter.VideosAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.pl.barcelona.ApiFactory
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.core.CoreObserver
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.base.SsoErrorMarker
import com.pl.barcelona.core.extensions.setStatusBarColor
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.core.view.LinkClickListenerHandler
import com.pl.barcelona.matchcentre.MatchCentreFragment
import com.pl.barcelona.matches.FixtureClickListener
import com.pl.barcelona.matches.all.AllMatchesFragment
import com.pl.barcelona.matches.landing.widget.FixtureHeroWidget
import com.pl.barcelona.matches.landing.widget.LatestFixturesWidget
import com.pl.barcelona.matches.landing.widget.LatestResultsWidget
import com.pl.barcelona.matches.landing.widget.LatestStandingsWidget
import app.binding2.FixturesBinding
import events.ScreenResumedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.adapter.ActionManager
import app.ui.adapter.AdapterItem
import football.standings.StandingsMapper
import app.barcelona.di.MainActivityComponent
import java.text.SimpleDateFormat

class MatchesLandingFragment : BaseFragment<LandingActions, MatchesPresenter>(), LandingActions, CoreObserver, FixtureClickListener {

    lateinit var binding: FixturesBinding
    lateinit var appAnalytics: AnalyticsTrackerImpl
    lateinit var fixturesPresenter: MatchesPresenter

    lateinit var adapter: VideosAdapter
    internal lateinit var heroWidget: FixtureHeroWidget
    lateinit var linkClickListenerHandler: LinkClickListenerHandler
    internal lateinit var latestWidget: LatestFixturesWidget
    internal lateinit var resultsWidget: LatestResultsWidget
    internal lateinit var standingsWidget: LatestStandingsWidget

    override fun getPresenter(): MatchesPresenter = fixturesPresenter

    override fun getScrollView(): View = binding.fixturesRecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FixturesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun resolveDependencies() {
        // If the activity gives no component, the method returns before any field is set, and a
        // later read of one of the lateinit fields would throw
        // UninitializedPropertyAccessException.
        val featureComponent = (activity as ComponentProvider<MainActivityComponent>).provideComponent() ?: return
        navigator = Navigator()
        val appComponent = featureComponent.parent
        appAnalytics = appComponent.analytics()
        // The presenter gets two schedulers, one built by ApiFactory from the app's scheduler
        // provider and the Android main thread, plus its own date format and standings mapper.
        fixturesPresenter = MatchesPresenter(
            appComponent.notifications(),
            featureComponent.compRepository(),
            featureComponent.compSeasonsRepository(),
            appComponent.footballIdProvider.get(),
            ApiFactory.provideScheduler(appComponent.parent.schedulerProvider()),
            AndroidSchedulers.mainThread(),
            StandingsMapper(appComponent.footballIdProvider.get()),
            SimpleDateFormat()
        )
        adapter = VideosAdapter()
        // Each widget gets its own SimpleDateFormat instance rather than sharing one.
        heroWidget = FixtureHeroWidget(
            SimpleDateFormat(), appComponent.footballIdProvider.get(), appComponent.analytics(), appComponent.matchSync()
        )
        latestWidget = LatestFixturesWidget(SimpleDateFormat())
        linkClickListenerHandler = featureComponent.viewFactory()
        resultsWidget = LatestResultsWidget(SimpleDateFormat())
        standingsWidget = LatestStandingsWidget(SimpleDateFormat())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen is tracked only when the fragment manager has no back stack entries.
        if (requireFragmentManager().backStackEntryCount == 0) {
            AnalyticsHelper.trackScreen(appAnalytics, "Home Matches")
        }

        // With this argument set, the all-matches list opens at position 0 with no back stack
        // entry and no animation, and the method returns, so the status bar, recycler view,
        // widgets and swipe refresh are not set up.
        if (arguments?.getBoolean("OPEN_ALL_MATCHES", false) == true) {
            openMatchesFragment(0, false, false)
            return
        }

        setStatusBarColor(Color.WHITE, requireActivity().window, null)

        binding.fixturesRecyclerView.adapter = adapter
        (binding.fixturesRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        activity?.also { binding.fixturesRecyclerView.layoutManager = LinearLayoutManager(it) }

        // The adapter is a field that outlives the view, so when the view is created again it is
        // only reattached and the four widgets are not added a second time.
        if (adapter.items.isEmpty()) {
            heroWidget.apply {
                landingCallbacks = this@MatchesLandingFragment
                linkClickListenerHandler = this@MatchesLandingFragment.linkClickListenerHandler
                eventsListener = retryWith { fixturesPresenter.loadData() }
                addTo(adapter)
            }
            latestWidget.apply {
                primaryListener = this@MatchesLandingFragment
                secondaryListener = this@MatchesLandingFragment
                dataBinder = linkClickListenerHandler
                eventsListener = retryWith { fixturesPresenter.loadLatestFixturesWidgetData(null) }
                addTo(adapter)
            }
            resultsWidget.apply {
                primaryListener = this@MatchesLandingFragment
                secondaryListener = this@MatchesLandingFragment
                eventsListener = retryWith { fixturesPresenter.loadLatestResultsWidgetData() }
                addTo(adapter)
            }
            standingsWidget.apply {
                primaryListener = this@MatchesLandingFragment
                eventsListener = retryWith { fixturesPresenter.loadLatestStandingsWidgetData() }
                addTo(adapter)
            }
        }

        // Pull-to-refresh calls the same full reload that the hero widget's retry uses.
        binding.swipeRefresh.setOnRefreshListener { fixturesPresenter.loadData() }
    }

    override fun onResume() {
        super.onResume()
        // Every resume puts all four widgets back into the loading state and redraws them; no data
        // is requested here.
        arrayOf<AdapterItem>(heroWidget, latestWidget, resultsWidget, standingsWidget).forEach {
            it.loading = true
            it.updateOn(adapter)
        }
        (requireActivity() as? SsoErrorMarker)?.let {
            (it as MainActivity).screenEvents.onNext(ScreenResumedEvent)
        }
    }

    /**
     * The match centre is opened with the match id and null action keys.
     */
    override fun onFixtureClick(matchId: Int) {
        val targetFragment = MatchCentreFragment().apply {
            arguments = Bundle().apply {
                putInt("KEY_MATCH_ID", matchId)
                putString("KEY_ACTION_ID", null)
                putString("KEY_ACTION_VALUE_ID", null)
            }
        }
        fragmentManager?.beginTransaction()?.apply {
            // enter, exit, pop enter and pop exit animations
            setCustomAnimations(R.anim.anim_enter_right, R.anim.anim_exit_left, R.anim.anim_enter_left, R.anim.anim_exit_right)
            // add rather than replace keeps this fragment under the match centre, and the back
            // stack entry lets back return to it.
            add(R.id.container_enroll_content, targetFragment)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Opens the list of all matches at the given position.
     */
    fun openMatchesFragment(selectedPosition: Int, addToBackStack: Boolean, animate: Boolean) {
        // The list opens on the selected page, which it reads back from the activity.
        (requireActivity() as MainActivity).matchesPagePosition = selectedPosition
        // A new list fragment is built on every call, so calling twice adds two of them.
        val matchesFragment = AllMatchesFragment()
        fragmentManager?.beginTransaction()?.apply {
            // The four animations are set only when asked; with animate false the default
            // transition is used.
            if (animate) setCustomAnimations(R.anim.anim_enter_right, R.anim.anim_exit_left, R.anim.anim_enter_left, R.anim.anim_exit_right)

            add(R.id.container_enroll_content, matchesFragment)

            // Without a back stack entry, back does not remove the list and return to this screen.
            if (addToBackStack) addToBackStack(null)
            commit()
        }
    }

    /**
     * The retry of a widget's error view: the widget shows loading again and its data is loaded
     * again.
     */
    private fun AdapterItem.retryWith(reload: () -> Unit) = object : ActionManager {
        // The widget is marked loading and redrawn before the reload is started, so the error view
        // is replaced at once and not when the data arrives.
        override fun onRetryClicked() {
            loading = true
            updateOn(adapter)
            reload()
        }
    }

    /**
     * Each given widget is flagged as failed and redrawn in the adapter; with no arguments nothing
     * changes.
     */
    fun markErrors(vararg items: AdapterItem) {
        items.forEach {
            it.error = true
            it.updateOn(adapter)
        }
    }
}
