/*
 * The fragment builds its presenter and adapter in resolveDependencies from the hosting activity's
 * component, then inflates a list bound to that adapter. The presenter drives it through
 * renderTeam and renderEmptyScreen, which switch between the loading view, the list and the empty
 * state. The match id travels in the arguments set by newInstance, and refreshes are passed on to
 * the presenter. Player taps come back from the adapter through the click listener and add a
 * PlayersFragment in single-bio mode to the parent fragment's manager.
 */
package com.pl.barcelona.matchcentre.info.lineup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import api.response.SchedulerProvider
import app.barcelona.di.MainActivityComponent
import app.binding2.MatchCentreLineupsBinding
import com.drametor.entities.footballdata.common.Player
import com.pl.barcelona.ApiFactory
import com.pl.barcelona.R
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.data.repository.TeamStaffRepository
import com.pl.barcelona.data.team.TeamSelectionType
import com.pl.barcelona.matchcentre.info.MatchCentreFragmentRefreshable
import com.pl.barcelona.teams.players.PlayersFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.ViewUtils

/**
 * The lineups (or squads) tab of the match centre: both teams' starters and bench. A Barcelona
 * player opens his bio.
 */
class MatchCentreLineupFragment : BaseFragment<MatchcentreLineupView, MatchCentreLineupPresenter>(),
    MatchcentreLineupView, LineupPlayerClickListener, MatchCentreFragmentRefreshable {

    /**
     * Both must be set by resolveDependencies before use; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var matchCentreLineupPresenter: MatchCentreLineupPresenter
    lateinit var matchCentreLineupAdapter: MatchCentreLineupAdapter
    private lateinit var binding: MatchCentreLineupsBinding

    /**
     * Gives -1 only when there are no arguments; a bundle without the key gives 0 from getInt.
     */
    override fun getMatchId(): Int = arguments?.getInt(KEY_MATCH_ID) ?: -1

    override fun getPresenter(): MatchCentreLineupPresenter = matchCentreLineupPresenter

    /**
     * The lineups list is the view that scrolls.
     */
    override fun getScrollView(): View = binding.matchCentreLineupsRecyclerview

    override fun resolveDependencies() {
        @Suppress("UNCHECKED_CAST")
        val component = (activity as ComponentProvider<MainActivityComponent>).provideComponent() ?: return
        val app = component.parent
        navigator = Navigator()
        // A new presenter is built on every call, with IO work on the provided scheduler and
        // results on the Android main thread.
        matchCentreLineupPresenter = MatchCentreLineupPresenter(
            TeamStaffRepository(app.competitionProvider.get()),
            component.compRepository(),
            ApiFactory.provideScheduler(app.dbProvider.get() as SchedulerProvider),
            AndroidSchedulers.mainThread(),
            app.footballIdProvider.get()
        )
        matchCentreLineupAdapter = MatchCentreLineupAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MatchCentreLineupsBinding.inflate(inflater, container, false)
        // The adapter comes from resolveDependencies, so that must have run before the view is
        // created.
        matchCentreLineupAdapter.playerClickListener = this
        with(binding.matchCentreLineupsRecyclerview) {
            layoutManager = LinearLayoutManager(context)
            adapter = matchCentreLineupAdapter
        }
        // The empty state starts hidden, so only the loading view shows until the presenter
        // renders.
        ViewUtils.hide(binding.emptyState)
        return binding.root
    }

    override fun renderTeam(matchCentreLineup: MatchCentreLineupViewData) {
        ViewUtils.hide(binding.matchCentreLineupsLoadingView)
        ViewUtils.hide(binding.emptyState)
        ViewUtils.show(binding.matchCentreLineupsRecyclerview)
        // The whole lineup is replaced and fully rebound; no per-item change is computed.
        matchCentreLineupAdapter.data = matchCentreLineup
        matchCentreLineupAdapter.notifyDataSetChanged()
    }

    /**
     * The loading view is hidden here as well, so the empty state also ends loading.
     */
    override fun renderEmptyScreen() {
        ViewUtils.hide(binding.matchCentreLineupsLoadingView)
        ViewUtils.hide(binding.matchCentreLineupsRecyclerview)
        ViewUtils.show(binding.emptyState)
    }

    /**
     * A refresh only asks the presenter, which answers through renderTeam or renderEmptyScreen.
     */
    override fun refreshData() = matchCentreLineupPresenter.refreshData()

    /** A Barcelona player's bio opens over the match centre, as the player links do. */
    override fun onPlayerClicked(player: Player) {
        // The bio is opened for the first team in single-bio mode; the player id is widened from
        // Int to Long.
        val fragment = PlayersFragment()
        fragment.arguments = Bundle().apply {
            putString("KEY_TEAM_TYPE", TeamSelectionType.FIRST_TEAM.name)
            putBoolean("KEY_SINGLE_BIO", true)
            putLong("KEY_SELECTED_PLAYER_ID", player.id.toLong())
            putBoolean("KEY_IS_FOOTBALL_PLAYER", true)
        }
        // If there is no parent fragment or manager, the safe calls make the tap do nothing; the
        // bio is added on the back stack, so back returns to the match centre.
        parentFragment?.fragmentManager?.beginTransaction()
            ?.setCustomAnimations(R.anim.trans_enter, R.anim.trans_exit, R.anim.anim_pop_enter, R.anim.anim_pop_exit)
            ?.add(R.id.container_enroll_content, fragment)
            ?.addToBackStack(null)
            ?.commit()
    }

    companion object {
        private const val KEY_MATCH_ID = "KEY_MATCH_ID"

        /**
         * The fixture id is the only argument and is read back by getMatchId.
         */
        fun newInstance(fixtureId: Int): Fragment = MatchCentreLineupFragment().apply {
            arguments = Bundle().apply { putInt(KEY_MATCH_ID, fixtureId) }
        }
    }
}
