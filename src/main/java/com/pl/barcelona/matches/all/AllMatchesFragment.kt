/*
 * Shows the matches screen: a toolbar, a team selector and a view pager filled by
 * AllMatchesAdapter. resolveDependencies wires the fields from the activity's component before
 * onCreateView runs. onCreateView builds the adapter for the saved team, restores the page
 * position kept on MainActivity and listens for page changes. Picking a team in the bottom sheet
 * saves it, relabels the selector and rebuilds the pager's pages. Every page selection stores the
 * position and sends an analytics screen name.
 */
package com.pl.barcelona.matches.all

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.ModuleMarker
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.extensions.consumeWindowInsets
import com.pl.barcelona.core.extensions.setStatusBarColor
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.data.team.TeamPreferences
import com.pl.barcelona.data.team.TeamSelectionType
import app.binding2.MatchesBinding
import app.barcelona.di.MainActivityComponent
import views.styleAsTitle

class AllMatchesFragment : BaseFragment<AllMatchesFragment, AllMatchesPresenter>(), ModuleMarker, ViewPager.OnPageChangeListener {

    internal lateinit var binding: MatchesBinding

    lateinit var appAnalytics: AnalyticsTrackerImpl

    lateinit var allMatchesPresenter: AllMatchesPresenter

    lateinit var teamPreferences: TeamPreferences

    override fun getPresenter(): AllMatchesPresenter {
        return allMatchesPresenter
    }

    /**
     * If the activity yields no component, the let block is skipped and the lateinit fields stay
     * unset, so later reads throw.
     */
    override fun resolveDependencies() {
        (activity as ComponentProvider<MainActivityComponent>).provideComponent()
            ?.let {
                navigator = Navigator()
                val singletonComponent = it.parent
                appAnalytics = singletonComponent.analytics()
                allMatchesPresenter = AllMatchesPresenter()
                teamPreferences = singletonComponent.parent.teamPreferences()
                singletonComponent.retrofitProvider.get()
            }
    }

    internal lateinit var allMatchesAdapter: AllMatchesAdapter

    /**
     * For the first team the names are plain; for any other team they carry a %s placeholder, and
     * the argument array supplies the team's title string. For example, page 1 with a non-first
     * team gives "%s - Results".
     */
    override fun onPageSelected(position: Int) {
        // Send analytics when a new page has been selected
        (requireActivity() as MainActivity).matchesPagePosition = position
        // Reads the adapter's lateinit teamType, so this must not run before the adapter has had
        // setTeamType called.
        val screenName = when (allMatchesAdapter.teamType) {
            TeamSelectionType.FIRST_TEAM -> when (position) {
                0 -> "Schedule"
                1 -> "Results"
                else -> "Standings"
            }

            else -> when (position) {
                0 -> "%s - Schedule"
                1 -> "%s - Results"
                else -> "%s - Standings"
            }
        }
        AnalyticsHelper.trackStatic(
            appAnalytics,
            screenName,
            arrayOf(getString(allMatchesAdapter.teamType.titleId))
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Binding
        binding = MatchesBinding.inflate(inflater, container, false)

        // Toolbar
        val toolbar = binding.toolbarInclusion.mainToolbar
        binding.matchesToolbar.consumeWindowInsets()
        toolbar.findViewById<TextView>(R.id.toolbarTitle)?.let { title ->
            title.text = getString(R.string.all_toolbar_title)
            title.styleAsTitle()
        }
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Team Selector
        binding.teamSelectorText.text = getString(teamPreferences.getSelectedTeam().titleId)
        binding.teamSelector.setOnClickListener {
            // The sheet highlights the team saved at tap time; on a choice, the preference is
            // saved first so the label reads the new team.
            TeamSelectorBottomSheet(teamType = teamPreferences.getSelectedTeam(),
                onTypeSelected = {
                    teamPreferences.setSelectedTeam(it)
                    binding.teamSelectorText.text = getString(teamPreferences.getSelectedTeam().titleId)
                    allMatchesAdapter.setTeamType(it)
                }, onDismissed = {
                }).show(childFragmentManager, null)
        }

        val matchPager = binding.allMatchesViewPager
        // Uses childFragmentManager so the page fragments belong to this fragment's lifecycle
        // rather than the activity's.
        allMatchesAdapter =
            AllMatchesAdapter(matchPager.context, childFragmentManager).also { adapter ->
                adapter.setTeamType(teamPreferences.getSelectedTeam())
            }

        matchPager.adapter = allMatchesAdapter
        // The position lives on MainActivity, so coming back to this screen reopens the last
        // viewed tab.
        matchPager.currentItem = (requireActivity() as MainActivity).matchesPagePosition
        // With three pages, a limit of 3 keeps all of them alive instead of recreating them while
        // swiping.
        matchPager.offscreenPageLimit = 3
        matchPager.addOnPageChangeListener(this)
        // Called by hand because the listener is added after currentItem is set and is not told
        // about that initial page; this also records the position and sends the first analytics
        // event.
        onPageSelected(matchPager.currentItem)

        setStatusBarColor(Color.WHITE, requireActivity().window, null)

        return binding.root
    }

    override fun onPageScrollStateChanged(state: Int) {
        // No-op
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // No-op
    }
}
