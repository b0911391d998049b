/*
 * Hosts the player profile screen. It builds its presenter and helpers from the activity's
 * dependency component, then inflates the profile binding and attaches click listeners. The
 * presenter's helpers read the player id and the binding back through getView. Every lateinit
 * field depends on resolveDependencies having found a component, so it must run before any of them
 * is used.
 */
package com.pl.barcelona.teams.player

import app.adobe.NavigatorHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.async.Preconditions
import com.pl.barcelona.ApiFactory
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.core.ModuleMarker
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.data.common.FcbUrls
import com.pl.barcelona.data.repository.BioRepository
import com.pl.barcelona.data.repository.PlayerRepository
import com.pl.barcelona.data.repository.PromoRepository
import com.pl.barcelona.data.repository.StatsRepository
import app.binding2.PlayerProfileBinding
import com.pl.barcelona.core.injection.ComponentProvider
import app.barcelona.di.MainActivityComponent
import api.response.SchedulerProvider
import com.pl.barcelona.data.common.ContentService
import io.reactivex.android.schedulers.AndroidSchedulers

class PlayerFragment(
) : BaseFragment<PlayerFragment, PlayerPresenter>(), ModuleMarker {
    lateinit var appAnalytics: AnalyticsTrackerImpl
    lateinit var webViewFallback: NavigatorHolder
    lateinit var playerPresenter: PlayerPresenter
    /**
     * Stays null until assigned; the shop click then tracks an empty label.
     */
    var playerData: PlayerViewData? = null
    lateinit var binding: PlayerProfileBinding
    lateinit var urlProvider: FcbUrls

    override fun getPresenter(): PlayerPresenter = playerPresenter

    /**
     * Unchecked cast: the hosting activity must implement ComponentProvider, or this throws. If it
     * supplies no component, nothing is assigned, and later access to the lateinit fields throws
     * UninitializedPropertyAccessException.
     */
    override fun resolveDependencies() {
        (activity as ComponentProvider<MainActivityComponent>).provideComponent()?.let { component ->
            navigator = Navigator()
            val appComponent = component.parent
            this.appAnalytics = appComponent.analytics()
            val playerResources = appComponent.parent.appResources()
            Preconditions.checkNotNull(playerResources)
            // Bio and promo repositories share the season provider's content service, and player
            // and stats repositories share the competition provider. Work runs on the scheduler
            // built from the db provider, and results arrive on the Android main thread.
            this.playerPresenter = PlayerPresenter(
                playerResources,
                PlayerRepository(appComponent.competitionProvider.get()),
                PromoRepository(appComponent.seasonProvider.get() as ContentService, appComponent.resourceStrings()),
                StatsRepository(appComponent.competitionProvider.get()),
                BioRepository(appComponent.seasonProvider.get() as ContentService, appComponent.resourceStrings()),
                appComponent.footballIdProvider.get(),
                ApiFactory.provideScheduler(appComponent.dbProvider.get() as SchedulerProvider),
                AndroidSchedulers.mainThread()
            )
            this.webViewFallback = NavigatorHolder(component.navigator())
            // Throws if the retrofit provider's value is not an FcbUrls.
            this.urlProvider = appComponent.retrofitProvider.get() as FcbUrls
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayerProfileBinding.inflate(inflater, container, false)
        // Action code 0 makes the retry button reload the player.
        binding.loadingInclusion.btnTryAgain.setOnClickListener(
            PlayerClickListener(
                this,
                0
            )
        )
        // Action code 1 makes a tap anywhere on the profile root expand the parent's bottom sheet.
        binding.root.setOnClickListener(
            PlayerClickListener(
                this,
                1
            )
        )
        return binding.root
    }

    /**
     * Returns -1 when the fragment has no arguments; if arguments exist but lack the key,
     * Bundle.getInt returns 0.
     */
    fun getPlayerId(): Int = arguments?.getInt("KEY_PLAYER_ID") ?: -1
}
