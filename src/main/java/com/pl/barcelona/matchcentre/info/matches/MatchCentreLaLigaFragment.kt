/*
 * Shows the matches around a fixture and, for unplayed La Liga fixtures, a standings table, both
 * in one RecyclerView whose adapter is swapped by two radio buttons. Values passed to newInstance
 * sit in the arguments Bundle and are read back by the getters that the presenter reaches through
 * MatchCentreLaLigaView. resolveDependencies builds the presenter, both adapters and the edge
 * decoration and assigns them to the injected fields. It must run before onCreateView, which
 * attaches those objects to the list. The presenter then calls the render methods, which toggle
 * the list, loading, error and empty layouts.
 */
package com.pl.barcelona.matchcentre.info.matches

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
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.core.view.HorizontalDividerDecoration
import com.pl.barcelona.core.view.ListenableHorizontalScrollView
import com.pl.barcelona.core.view.VerticalEdgeDecoration
import app.barcelona.di.MainActivityComponent
import api.response.SchedulerProvider
import com.pl.barcelona.matches.MatchEntryView
import com.pl.barcelona.matches.standings.GroupScrollListener
import com.pl.barcelona.matches.standings.StandingsAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import javax.inject.Inject
import app.binding2.MatchCentreLaLigaBinding
import androidx.core.content.ContextCompat
import football.standings.StandingsMapper
import football.standings.StandingsViewData
import ui.ViewUtils

/**
 * Fragment displaying the matches and the standings around a fixture.
 */

class MatchCentreLaLigaFragment : BaseFragment<MatchCentreLaLigaView, MatchCentreLaLigaPresenter>(),
    MatchCentreLaLigaView, GroupScrollListener {
    // Presenter and dependencies
    @Inject
    lateinit var matchCentreLaLigaPresenter: MatchCentreLaLigaPresenter

    // Binding
    lateinit var binding: MatchCentreLaLigaBinding

    // Adapters
    @Inject
    lateinit var matchCentreMatchesAdapter: MatchCentreLaLigaAdapter

    @Inject
    lateinit var standingsAdapter: StandingsAdapter

    // Divider
    private lateinit var dividerItemDecoration: HorizontalDividerDecoration

    @Inject
    lateinit var verticalEdgeDecorator: VerticalEdgeDecoration

    override fun getPresenter(): MatchCentreLaLigaPresenter = matchCentreLaLigaPresenter

    /**
     * Returns 0 when arguments exist but lack the key, and -1 only when there are no arguments;
     * bindSwitcher treats both as "no game week".
     */
    override fun getGameWeek(): Int = arguments?.getInt(KEY_GAMEWEEK, 0) ?: -1

    override fun isLaLiga(): Boolean = arguments?.getBoolean(KEY_IS_LALIGA) ?: false

    override fun isPlayed(): Boolean = arguments?.getBoolean(KEY_IS_COMPLETED) ?: false

    /**
     * getInt without a default yields 0 for a missing key, so -1 appears only when arguments is
     * null; getFixtureId behaves the same way.
     */
    override fun getCompSeasonId(): Int = arguments?.getInt(KEY_COMPSEASON_ID) ?: -1

    override fun getFixtureId(): Int = arguments?.getInt(KEY_FIXTURE_ID) ?: -1

    override fun getScrollView(): View = binding.scrollView

    /**
     * newInstance writes these keys and the getters read them, so a renamed key must change in
     * both places.
     */
    companion object {
        const val KEY_GAMEWEEK = "KEY_GAMEWEEK"
        const val KEY_IS_LALIGA = "KEY_IS_LALIGA"
        const val KEY_IS_COMPLETED = "KEY_IS_COMPLETED"
        const val KEY_FIXTURE_ID = "KEY_FIXTURE_ID"
        const val KEY_COMPSEASON_ID = "KEY_COMPSEASON_ID"
        private const val DIVIDER_HEIGHT = 1.5f

        fun newInstance(
            compSeasonId: Int,
            gameWeek: Int,
            isLaLiga: Boolean,
            isCompleted: Boolean,
            fixtureId: Int
        ): Fragment = MatchCentreLaLigaFragment().apply {
            // The values live only in the arguments Bundle, so they are kept when the fragment is
            // recreated and are never copied into fields.
            arguments = Bundle().apply {
                putInt(KEY_COMPSEASON_ID, compSeasonId)
                putInt(KEY_GAMEWEEK, gameWeek)
                putBoolean(KEY_IS_LALIGA, isLaLiga)
                putBoolean(KEY_IS_COMPLETED, isCompleted)
                putInt(KEY_FIXTURE_ID, fixtureId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = MatchCentreLaLigaBinding.inflate(inflater, container, false)

        // This sets the matches adapter as the default; bindSwitcher's click listeners later
        // replace it.
        initRecyclerView(binding.matchCentreMatchesRecyclerview)
        bindSwitcher()

        return binding.root
    }

    override fun resolveDependencies() {
        // If provideComponent returns null, none of the fields below is assigned.
        val component = (activity as ComponentProvider<MainActivityComponent>).provideComponent()
        component?.let {
            navigator = Navigator()
            // The presenter gets both repositories, two schedulers (the second is the Android main
            // thread), a StandingsMapper and the football id provider.
            MatchCentreLaLigaFragment_MembersInjector.injectMatchCentreLaLigaPresenter(
                this,
                MatchCentreLaLigaPresenter(
                    it.compRepository(),
                    it.compSeasonsRepository(),
                    ApiFactory.provideScheduler(it.parent.dbProvider.get() as SchedulerProvider),
                    AndroidSchedulers.mainThread(),
                    StandingsMapper(it.parent.footballIdProvider.get()),
                    SimpleDateFormat(),
                    it.parent.footballIdProvider.get()
                )
            )
            // Each adapter gets its own SimpleDateFormat instance.
            MatchCentreLaLigaFragment_MembersInjector.injectMatchCentreMatchesAdapter(
                this,
                MatchCentreLaLigaAdapter(SimpleDateFormat())
            )
            MatchCentreLaLigaFragment_MembersInjector.injectStandingsAdapter(
                this,
                StandingsAdapter(SimpleDateFormat(), it.parent.footballIdProvider.get())
            )
            // The vertical edge decoration is taken from the component's defaultTextStyle.
            MatchCentreLaLigaFragment_MembersInjector.injectVerticalEdgeDecorator(this, it.defaultTextStyle())
        }
    }

    /**
     * Bind the switcher state
     */
    private fun bindSwitcher() {
        // For example, game week 5 shows the title formatted with 5, while 0 or -1 hides it.
        if (getGameWeek() > 0) {
            ViewUtils.show(binding.matchCentreLaLigaTitle)
            binding.matchCentreLaLigaTitle.text = getString(R.string.match_centre_game_week, getGameWeek())
        } else {
            ViewUtils.hide(binding.matchCentreLaLigaTitle)
        }

        // Other fixtures hide the radio group, so the list keeps the matches adapter and the
        // standings can never be shown.
        if (isLaLiga() && !isPlayed()) {
            ViewUtils.show(binding.matchCentreRadioGroup)

            // Start on the matches tab
            binding.matchCentreLaLigaTable.post {
                binding.matchCentreLaLigaTable.isChecked = false
                binding.matchCentreLaLigaMatches.isChecked = true
            }
            // Both tabs share one RecyclerView, so switching only swaps the adapter and the
            // divider and edge decorations stay attached.
            binding.matchCentreLaLigaMatches.setOnClickListener {
                binding.matchCentreMatchesRecyclerview.adapter = matchCentreMatchesAdapter
            }
            binding.matchCentreLaLigaTable.setOnClickListener {
                binding.matchCentreMatchesRecyclerview.adapter = standingsAdapter
            }
        } else {
            ViewUtils.hide(binding.matchCentreRadioGroup)
        }
    }

    /**
     * Initialize the recycler view widget
     * @param recyclerView the recycler view reference
     */
    private fun initRecyclerView(recyclerView: RecyclerView?) {
        // With a null view the adapter and decorations are skipped, and the divider is added only
        // when a context is available.
        recyclerView?.let {
            it.adapter = matchCentreMatchesAdapter
            it.context?.let {
                dividerItemDecoration = HorizontalDividerDecoration(ContextCompat.getColor(it, R.color.list_divider_color))
                recyclerView.addItemDecoration(dividerItemDecoration)
            }
            recyclerView.addItemDecoration(verticalEdgeDecorator)
        }
        // The standings adapter gets a reference to this fragment, which implements
        // GroupScrollListener.
        standingsAdapter.laLigaFragment = this
        standingsAdapter.showTopDivider = false
    }

    override fun onGroupScrollChanged(title: String?, scrollX: Int) {
        // Only attached children are visited, so rows that are recycled off screen keep their old
        // offset.
        val visibleChildren = (0 until binding.matchCentreMatchesRecyclerview.childCount)
            .map { binding.matchCentreMatchesRecyclerview.getChildAt(it) }
        // Keep every horizontally scrollable row at the same offset
        visibleChildren.forEach { view ->
            if (view is MatchEntryView) {
                // For example, scrollX 120 scrolls every visible row to x=120, y=0.
                view.scrollView?.scrollTo(scrollX, 0)
            } else {
                // Rows that are not MatchEntryView are searched by a literal view id, and rows
                // without that view are skipped by the safe calls.
                view?.findViewById<ListenableHorizontalScrollView>(2131362717)?.scrollTo(scrollX, 0)
            }
        }
    }

    override fun renderMatches(data: List<Any>) {
        ViewUtils.show(binding.matchCentreMatchesRecyclerview)
        ViewUtils.hide(binding.loadingInclusion.layoutLoading)
        ViewUtils.hide(binding.loadingInclusion.layoutError)
        // String entries act as section titles and get no divider; for ["Sat", m1, m2, "Sun", m3]
        // the skipped positions are [0, 3].
        dividerItemDecoration.setSkippedPositions(getTitlesPositionList(data))
        if (data.size > 0) {
            // An empty list leaves the adapter's previous list in place and shows the empty-state
            // text instead.
            matchCentreMatchesAdapter.list = data
        } else {
            ViewUtils.hide(binding.matchCentreLaLigaTitle)
            ViewUtils.show(binding.laLigaEmptyText.root)
        }
    }

    override fun renderStandings(data: StandingsViewData) {
        // The table is refreshed even while the matches adapter is showing, so it is ready when
        // the user switches tabs.
        standingsAdapter.standings = data
        standingsAdapter.notifyDataSetChanged()
    }

    /**
     * A fixtures error replaces the list with the error layout and hides the title.
     */
    override fun renderErrorFixtures() {
        ViewUtils.hide(binding.matchCentreLaLigaTitle)
        ViewUtils.hide(binding.matchCentreMatchesRecyclerview)
        ViewUtils.hide(binding.loadingInclusion.layoutLoading)
        ViewUtils.show(binding.loadingInclusion.layoutError)
    }

    /**
     * Hiding the radio group stops the user from switching to the table; the matches list is left
     * untouched.
     */
    override fun renderErrorLoadStandings() {
        ViewUtils.hide(binding.matchCentreLaLigaTitle)
        ViewUtils.hide(binding.matchCentreRadioGroup)
    }

    /**
     * The error layout is hidden so that a retry after an error shows only the loading view.
     */
    override fun renderLoading() {
        ViewUtils.hide(binding.matchCentreMatchesRecyclerview)
        ViewUtils.show(binding.loadingInclusion.layoutLoading)
        ViewUtils.hide(binding.loadingInclusion.layoutError)
    }

    private fun getTitlesPositionList(data: List<Any>): List<Int> {
        return data.filterIsInstance<String>()
            .map { data.indexOf(it) }
    }
}
