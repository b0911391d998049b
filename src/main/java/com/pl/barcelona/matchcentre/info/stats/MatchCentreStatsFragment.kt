/*
 * Shows the statistics for one match as a vertical list of widgets inside a RecyclerView, with the
 * match id read from the fragment arguments. resolveDependencies builds the presenter, the adapter
 * and the six widgets from the activity's component. onCreateView then inflates the binding,
 * attaches the adapter and decoration, and adds the widgets once. The presenter drives the screen
 * through renderLoading, renderError and renderSuccess. On success, each render helper either
 * feeds its widget or removes it when its slice of the view data is null or empty. The lateinit
 * fields must be assigned before onCreateView reads them, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.pl.barcelona.matchcentre.info.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.ApiFactory
import com.pl.barcelona.R
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.view.VerticalEdgeDecoration
import com.pl.barcelona.data.repository.StatsRepository
import com.pl.barcelona.matchcentre.MatchCentreFragment
import com.pl.barcelona.matchcentre.info.MatchCentreFragmentRefreshable
import com.pl.barcelona.matchcentre.info.stats.model.ApiStatsToViewStatsMapper
import com.pl.barcelona.matchcentre.info.stats.model.MatchCentreStatsViewData
import com.pl.barcelona.matchcentre.info.stats.view.McStatsAdapter
import com.pl.barcelona.matchcentre.info.stats.view.McStatsFormAdapter
import com.pl.barcelona.matchcentre.info.stats.widget.McStatsFormWidget
import com.pl.barcelona.matchcentre.info.stats.widget.McStatsHeadToHeadWidget
import com.pl.barcelona.matchcentre.info.stats.widget.McStatsHeaderWidget
import com.pl.barcelona.matchcentre.info.stats.widget.McStatsLastMeetingsWidget
import com.pl.barcelona.matchcentre.info.stats.widget.McStatsStandingsWidget
import com.pl.barcelona.matchcentre.info.stats.widget.McStatsWidget
import com.pl.barcelona.matches.FixtureClickListener
import com.pl.barcelona.matches.results.ResultsAdapter
import app.binding2.StatsBinding
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.show
import com.pl.barcelona.core.injection.ComponentProvider
import app.barcelona.di.MainActivityComponent
import api.response.SchedulerProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import javax.inject.Inject
import football.standings.StandingsMapper
import widget.adapter.VideosAdapter

class MatchCentreStatsFragment :
    BaseFragment<MatchCentreStatsView, MatchCentreStatsPresenter>(),
    MatchCentreStatsView,
    FixtureClickListener,
    MatchCentreFragmentRefreshable {

    companion object {
        private const val KEY_MATCH_ID = "KEY_MATCH_ID"

        /**
         * Stores matchId under KEY_MATCH_ID, which getMatchId reads back. Creating the fragment
         * any other way leaves the arguments null.
         */
        fun newInstance(matchId: Int): Fragment {
            return MatchCentreStatsFragment().apply {
                this.arguments = Bundle().apply {
                    putInt(KEY_MATCH_ID, matchId)
                }
            }
        }
    }

    private lateinit var binding: StatsBinding

    /**
     * Returns -1 only when there is no arguments Bundle. A Bundle that lacks the key makes getInt
     * return 0 instead.
     */
    override fun getMatchId(): Int = arguments?.getInt(KEY_MATCH_ID) ?: -1

    override fun getPresenter(): MatchCentreStatsPresenter = matchCentreStatsPresenter

    /**
     * Reads the binding, so calling it before onCreateView has inflated the view throws.
     */
    override fun getScrollView(): View? = binding.statsRecyclerView

    /**
     * These fields are annotated for injection, but resolveDependencies also assigns every one of
     * them by hand.
     */
    @Inject lateinit var matchCentreStatsPresenter: MatchCentreStatsPresenter
    @Inject lateinit var widgetAdapter: VideosAdapter
    @Inject lateinit var mcStatsHeaderWidget: McStatsHeaderWidget
    @Inject lateinit var mcStatsWidget: McStatsWidget
    @Inject lateinit var mcStatsStandingsWidget: McStatsStandingsWidget
    @Inject lateinit var mcStatsHeadToHeadWidget: McStatsHeadToHeadWidget
    @Inject lateinit var mcStatsLastMeetingsWidget: McStatsLastMeetingsWidget
    @Inject lateinit var mcStatsFormWidget: McStatsFormWidget
    @Inject lateinit var verticalEdgeDecorator: VerticalEdgeDecoration

    private fun initRecyclerView(recyclerView: RecyclerView) {
        with(recyclerView) {
            adapter = widgetAdapter
            addItemDecoration(verticalEdgeDecorator)
        }
    }

    private fun initWidgets() {
        // A non-empty adapter means the widgets are already present. Returning here stops a second
        // onCreateView on the same adapter from adding all six again.
        if (widgetAdapter.entries.isNotEmpty()) return
        // The addTo order fixes the list order: header, stats, standings, head-to-head, last
        // meetings, form.
        widgetAdapter.apply {
            mcStatsHeaderWidget.addTo(this)
            mcStatsWidget.addTo(this)
            mcStatsStandingsWidget.addTo(this)
            mcStatsHeadToHeadWidget.addTo(this)
            mcStatsLastMeetingsWidget.addTo(this)
            mcStatsFormWidget.addTo(this)
        }
    }

    private fun renderFormGuide(viewData: MatchCentreStatsViewData) {
        // Both a null list and an empty list drop the form widget, so the screen never shows an
        // empty form guide.
        if (viewData.formMatches.isNullOrEmpty()) {
            mcStatsFormWidget.removeFrom(widgetAdapter)
            return
        }
        mcStatsFormWidget.setData(viewData)
        mcStatsFormWidget.updateOn(widgetAdapter)
    }

    private fun renderHeadToHead(viewData: MatchCentreStatsViewData) {
        if (viewData.headToHead == null) {
            mcStatsHeadToHeadWidget.removeFrom(widgetAdapter)
            return
        }
        mcStatsHeadToHeadWidget.setData(viewData)
        mcStatsHeadToHeadWidget.updateOn(widgetAdapter)
    }

    private fun renderHeader(viewData: MatchCentreStatsViewData) {
        // The header's presence depends on stats, not on fixture. With a fixture but null or empty
        // stats, the header is still removed.
        if (viewData.stats.isNullOrEmpty()) {
            mcStatsHeaderWidget.removeFrom(widgetAdapter)
            return
        }
        mcStatsHeaderWidget.setData(viewData.fixture)
        mcStatsHeaderWidget.updateOn(widgetAdapter)
    }

    private fun renderLastMeetings(viewData: MatchCentreStatsViewData) {
        if (viewData.lastMeetings.isNullOrEmpty()) {
            mcStatsLastMeetingsWidget.removeFrom(widgetAdapter)
            return
        }
        // The listener is set before the data, so taps on a past meeting reach onFixtureClick on
        // this fragment.
        mcStatsLastMeetingsWidget.fixtureClickListener = this
        mcStatsLastMeetingsWidget.setData(viewData.lastMeetings)
        mcStatsLastMeetingsWidget.updateOn(widgetAdapter)
    }

    private fun renderStandings(viewData: MatchCentreStatsViewData) {
        // Only null removes standings. A non-null standings value is shown even if it holds
        // nothing.
        if (viewData.standings == null) {
            mcStatsStandingsWidget.removeFrom(widgetAdapter)
            return
        }
        mcStatsStandingsWidget.setData(viewData.standings)
        mcStatsStandingsWidget.updateOn(widgetAdapter)
    }

    private fun renderStats(viewData: MatchCentreStatsViewData) {
        if (viewData.stats.isNullOrEmpty()) {
            mcStatsWidget.removeFrom(widgetAdapter)
            return
        }
        mcStatsWidget.setData(viewData)
        mcStatsWidget.updateOn(widgetAdapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StatsBinding.inflate(inflater, container, false)
        initRecyclerView(binding.statsRecyclerView)
        initWidgets()
        return binding.root
    }

    /**
     * Uses the literal "KEY_MATCH_ID", which matches this class's constant, and puts null for both
     * action keys.
     */
    override fun onFixtureClick(fixtureId: Int) {
        val fragment = MatchCentreFragment()
        fragment.arguments = Bundle().apply {
            putInt("KEY_MATCH_ID", fixtureId)
            putString("KEY_ACTION_ID", null)
            putString("KEY_ACTION_VALUE_ID", null)
        }
        // The parent's fragment manager places the new match centre in container_enroll_content
        // above the current one. Without a parent, or without a manager, the click does nothing.
        val fm = parentFragment?.fragmentManager
        if (fm != null) {
            // The four animations apply to enter, exit, pop-enter and pop-exit in that order.
            // addToBackStack(null) lets Back return to this stats screen.
            fm.beginTransaction()
                .setCustomAnimations(R.anim.trans_enter, R.anim.trans_exit, R.anim.anim_pop_enter, R.anim.anim_pop_exit)
                .add(R.id.container_enroll_content, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Delegates to the presenter, which is expected to call one of the render methods in response.
     */
    override fun refreshData() = matchCentreStatsPresenter.refreshData()

    /**
     * Each of the three render states shows exactly one of the list, the error layout and the
     * loading layout, and hides the other two.
     */
    override fun renderError() {
        binding.statsRecyclerView.hide()
        binding.loadingInclusion.layoutError.show()
        binding.loadingInclusion.layoutLoading.hide()
    }

    override fun renderLoading() {
        binding.statsRecyclerView.hide()
        binding.loadingInclusion.layoutError.hide()
        binding.loadingInclusion.layoutLoading.show()
    }

    override fun renderSuccess(viewData: MatchCentreStatsViewData) {
        binding.statsRecyclerView.show()
        binding.loadingInclusion.layoutError.hide()
        binding.loadingInclusion.layoutLoading.hide()

        // Each helper checks only its own part of viewData, so one missing section does not hide
        // the others.
        renderHeader(viewData)
        renderStats(viewData)
        renderStandings(viewData)
        renderHeadToHead(viewData)
        renderLastMeetings(viewData)
        renderFormGuide(viewData)
    }

    // Builds the presenter and widgets by hand from the activity's component.
    override fun resolveDependencies() {
        // The `as` cast throws ClassCastException if the activity is not a ComponentProvider. A
        // null component returns early and leaves every lateinit field unassigned.
        val injector = (activity as ComponentProvider<MainActivityComponent>).provideComponent() ?: return
        navigator = Navigator()
        // Dependencies come from three levels: the activity component (injector), its parent
        // appComponent and that component's parent appModule.
        val fixtureRepository = injector.compRepository()
        val appComponent = injector.parent
        val footyDataService = appComponent.competitionProvider.get()
        val statsRepository = StatsRepository(footyDataService)
        val compSeasonsRepository = injector.compSeasonsRepository()
        val appModule = appComponent.parent
        val resources = appModule.resources()
        val apiStatsToViewStatsMapper = ApiStatsToViewStatsMapper(resources)
        val footballIdProvider = appComponent.footballIdProvider.get()
        val standingsMapper = StandingsMapper(footballIdProvider)
        // The object from dbProvider is cast to SchedulerProvider before ApiFactory turns it into
        // the scheduler the presenter receives alongside the main-thread one.
        val scheduler = ApiFactory.provideScheduler(appComponent.dbProvider.get() as SchedulerProvider)
        val mainThreadScheduler = AndroidSchedulers.mainThread()
        val presenterFootballIdProvider = appComponent.footballIdProvider.get()
        // The no-argument SimpleDateFormat uses the default pattern and locale.
        val simpleDateFormat = SimpleDateFormat()

        // The presenter receives presenterFootballIdProvider. The footballIdProvider fetched above
        // only feeds StandingsMapper.
        matchCentreStatsPresenter = MatchCentreStatsPresenter(
            fixtureRepository,
            statsRepository,
            compSeasonsRepository,
            apiStatsToViewStatsMapper,
            standingsMapper,
            scheduler,
            mainThreadScheduler,
            presenterFootballIdProvider,
            simpleDateFormat
        )

        // A fresh adapter starts with no entries, so initWidgets will add the widgets on the next
        // onCreateView.
        widgetAdapter = VideosAdapter()
        mcStatsHeaderWidget = McStatsHeaderWidget(appModule.resources())
        mcStatsWidget = McStatsWidget(McStatsAdapter())
        mcStatsStandingsWidget = McStatsStandingsWidget()
        mcStatsHeadToHeadWidget = McStatsHeadToHeadWidget(appComponent.footballIdProvider.get())
        // ResultsAdapter receives two separate default SimpleDateFormat instances.
        mcStatsLastMeetingsWidget = McStatsLastMeetingsWidget(ResultsAdapter(SimpleDateFormat(), SimpleDateFormat()))
        mcStatsFormWidget = McStatsFormWidget(McStatsFormAdapter())
        // The item decoration used by initRecyclerView comes from the component's
        // defaultTextStyle() provider.
        verticalEdgeDecorator = injector.defaultTextStyle()
    }
}
