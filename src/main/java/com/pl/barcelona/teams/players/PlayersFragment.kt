package com.pl.barcelona.teams.players

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.barcelona.di.MainActivityComponent
import app.binding2.PlayersPanelBinding
import com.drametor.entities.content.bio.BioItem
import com.drametor.entities.footballdata.common.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pl.barcelona.ApiFactory
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.ModuleMarker
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.show
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.match.FootballDataService
import com.pl.barcelona.data.repository.BioRepository
import com.pl.barcelona.data.repository.PlayerRepository
import com.pl.barcelona.data.team.TeamSelectionType
import com.pl.barcelona.teams.players.info.bio.PlayerBioFragment
import com.pl.barcelona.teams.players.info.news.PlayerNewsFragment
import com.pl.barcelona.teams.players.info.videos.BeldaNixFragment
import api.response.SchedulerProvider
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The squad's players, one bio page each, with the selected player's info sheet (bio, videos,
 * news) below. Created with no arguments in the constructor; the bundle carries KEY_TEAM_TYPE
 * (TeamSelectionType name) and KEY_SELECTED_PLAYER (the page to open), or KEY_SINGLE_BIO with
 * KEY_SELECTED_PLAYER_ID and KEY_IS_FOOTBALL_PLAYER for one person's bio.
 */
class PlayersFragment : BaseFragment<ModuleMarker, PlayersPresenter>(), ModuleMarker {

    lateinit var playersPresenter: PlayersPresenter
    lateinit var appAnalytics: AnalyticsTrackerImpl
    lateinit var binding: PlayersPanelBinding
    lateinit var bioPagerAdapter: PlayerBioPagerAdapter
    private lateinit var infoPagerAdapter: PlayerInfoPagerAdapter

    /** Tab selections of the info sheet; the first one (the sheet's setup) does not expand it. */
    var sheetOpenCount = 0

    /** The person whose info the sheet shows. */
    private var shownPlayer: BioItem? = null

    override fun getPresenter(): PlayersPresenter = playersPresenter

    /**
     * The host activity hands over its graph; without one the presenter stays unset.
     */
    override fun resolveDependencies() {
        @Suppress("UNCHECKED_CAST")
        val component = (activity as ComponentProvider<MainActivityComponent>).provideComponent() ?: return
        navigator = Navigator()
        val app = component.parent
        appAnalytics = app.analytics()
        playersPresenter = PlayersPresenter(
            BioRepository(app.seasonProvider.get() as ContentService, app.resourceStrings()),
            PlayerRepository(app.competitionProvider.get() as FootballDataService),
            ApiFactory.provideScheduler(app.dbProvider.get() as SchedulerProvider),
            AndroidSchedulers.mainThread()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayersPanelBinding.inflate(inflater, container, false)
        bioPagerAdapter = PlayerBioPagerAdapter(childFragmentManager)
        bioPagerAdapter.selectedTeamType = selectedTeamType()
        infoPagerAdapter = PlayerInfoPagerAdapter(requireContext(), childFragmentManager)
        binding.playersViewPager.adapter = bioPagerAdapter
        binding.playersViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showPlayerName(bioPagerAdapter.getBioItem(position)?.knownName)
                showAdjacentPlayerNames(playersPresenter.getAdjacentPlayerNames())
                playersPresenter.onPageSelected(position)
            }
        })
        with(binding.playerBottomSheet) {
            playerInfoViewPager.adapter = infoPagerAdapter
            playerInfoViewPager.addOnPageChangeListener(PlayersPageChangeListener(this@PlayersFragment))
            infoTabLayout.setupWithViewPager(playerInfoViewPager)
            infoTabLayout.addOnTabSelectedListener(PlayerSheetListener(this@PlayersFragment))
        }
        (binding.playerBottomSheet.root.layoutParams as? androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams)
            ?.behavior?.let { (it as BottomSheetBehavior<*>).addBottomSheetCallback(PlayerBottomSheetCallback(this, 0)) }
        binding.loadingInclusion.btnTryAgain.setOnClickListener(PlayersClickListener(this, 0))
        binding.toolbarInclusion.upToolbar.setNavigationOnClickListener(PlayersClickListener(this, 1))
        return binding.root
    }

    fun selectedTeamType(): TeamSelectionType =
        getSelectedTeamType() ?: TeamSelectionType.FIRST_TEAM

    fun getSelectedTeamType(): TeamSelectionType? =
        arguments?.getString("KEY_TEAM_TYPE")?.let { TeamSelectionType.valueOf(it) }

    fun playerBioAdapter(): PlayerBioPagerAdapter = bioPagerAdapter

    fun playerInfoAdapter(): PlayerInfoPagerAdapter = infoPagerAdapter

    fun showLoading() {
        binding.loadingInclusion.layoutLoading.show()
        binding.loadingInclusion.layoutError.hide()
        binding.playersViewPager.hide()
    }

    fun showError() {
        binding.loadingInclusion.layoutLoading.hide()
        binding.loadingInclusion.layoutError.show()
        binding.playersViewPager.hide()
    }

    /** The bio pages; the page asked for in KEY_SELECTED_PLAYER opens first. */
    fun showPlayers(players: List<BioItem>) {
        binding.loadingInclusion.layoutLoading.hide()
        binding.loadingInclusion.layoutError.hide()
        binding.playersViewPager.show()
        bioPagerAdapter.bioItems.clear()
        bioPagerAdapter.bioItems.addAll(players)
        bioPagerAdapter.notifyDataSetChanged()
        val selected = arguments?.getInt("KEY_SELECTED_PLAYER") ?: 0
        binding.playersViewPager.currentItem = selected
        playersPresenter.onPageSelected(binding.playersViewPager.currentItem)
    }

    fun showPlayerName(name: String?) {
        binding.toolbarInclusion.upToolbarTitle.text = name
    }

    /** The names beside the swipe arrows; an end of the list hides its arrow. */
    fun showAdjacentPlayerNames(names: Pair<String?, String?>) {
        binding.swipeLeft.text = names.first
        binding.swipeRight.text = names.second
        if (names.first == null) binding.swipeLeft.hide() else binding.swipeLeft.show()
        if (names.second == null) binding.swipeRight.hide() else binding.swipeRight.show()
    }

    /**
     * The info sheet of the bio shown: its bio, videos and news pages for this person. player is
     * null when the person's football data could not be loaded.
     */
    fun showPlayer(player: Player?, bioItem: BioItem) {
        shownPlayer = bioItem
        val personId = player?.id?.toInt() ?: bioItem.getReferenceId("FOOTBALL_PERSON")
        val arguments = Bundle().apply {
            putInt("KEY_PLAYER_ID", personId)
            putLong("KEY_PLAYER_BIO_ID", bioItem.id)
            putString("KEY_PLAYER_NAME", bioItem.knownName)
        }
        infoPagerAdapter.fragments.clear()
        listOf(PlayerBioFragment(), BeldaNixFragment(), PlayerNewsFragment()).forEach {
            it.arguments = Bundle(arguments)
            infoPagerAdapter.fragments.add(it)
        }
        infoPagerAdapter.notifyDataSetChanged()
        updatePlayerInfoPager()
    }

    /** The page shown loads (the sheet's tabs follow its pages through the adapter's notify). */
    fun updatePlayerInfoPager() {
        with(binding.playerBottomSheet) {
            if (infoPagerAdapter.count > 0) {
                playerInfoAdapter().playerInfoFragment(playerInfoViewPager.currentItem).setSelected(true)
            }
        }
    }
}
