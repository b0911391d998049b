/*
 * Hands out one dependency from the AppComponent per get() call, choosing it by the integer kind
 * fixed at construction. Most branches read the dependency from a component method, or from a
 * component provider's get() followed by a cast, then pass it through Preconditions.checkNotNull
 * before returning it. Many dependencies are reachable under more than one kind: remote config
 * under 0, 10 and 25, and promo, scheduler, user, event tracker, environment preferences, SSO and
 * playlist each under two. The factory keeps no cache of its own.
 */
package app.config.di

import analytics.ClapAnalytics
import analytics.CoreAnalytics
import analytics.UserAnalytics
import app.async.Preconditions
import app.model.FootballIdProvider
import app.model.MatchRepository
import com.pl.barcelona.data.common.AppConfigPreferences
import com.pl.barcelona.domain.native_sso.SsoRepository
import com.pl.barcelona.domain.playlist.PlaylistRepository
import com.pl.barcelona.domain.ratethegame.RateTheGameRepository
import com.pl.barcelona.domain.subscriptions.SubscriptionsRepository
import com.pl.barcelona.domain.videos.EntitlementsRepository
import di.AppComponent
import inject.InstanceProvider
import sso.SsoTypeRepository
import analytics.ScreenTracker

/**
 * Holds only the component and the selector; two factories built with the same kind resolve the
 * same dependency.
 */
class ProviderFactory(val module: AppComponent, val kind: Int) : InstanceProvider {
    /**
     * Each call goes back to the component, so whether callers share one instance is decided by
     * the component, not here.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> { val config = module.remoteConfig()
                Preconditions.checkNotNull(config)
                config }
            1 -> { val footballIdProvider = module.footballIdProvider()
                Preconditions.checkNotNull(footballIdProvider)
                footballIdProvider }
            2 -> { val matchRepository = module.matchRepository()
                Preconditions.checkNotNull(matchRepository)
                matchRepository }
            3 -> { val promoRepository = module.promoRepository()
                Preconditions.checkNotNull(promoRepository)
                promoRepository }
            // The provider's result is cast to RateTheGameRepository; any other type ends in
            // ClassCastException here instead of being returned.
            4 -> { val repository = module.rateTheGameRepository.get() as RateTheGameRepository
                Preconditions.checkNotNull(repository)
                repository }
            // Kinds 5 and 14 return the scheduler provider as it comes, without the null check the
            // other component lookups get.
            5 -> module.schedulerProvider()
            6 -> { val userRepository = module.userRepository()
                Preconditions.checkNotNull(userRepository)
                userRepository }
            7 -> { val eventTracker = module.eventTracker()
                Preconditions.checkNotNull(eventTracker)
                eventTracker }
            // The context is read as a property rather than through a method, unlike most other
            // kinds.
            8 -> { val context = module.context
                Preconditions.checkNotNull(context)
                context }
            9 -> { val environmentPreferences = module.environmentPreferences()
                Preconditions.checkNotNull(environmentPreferences)
                environmentPreferences }
            // Same lookup as kind 0; the duplicate kinds return whatever the component gives for
            // that call.
            10 -> { val config = module.remoteConfig()
                Preconditions.checkNotNull(config)
                config }
            11 -> { val repository = module.ssoRepository.get() as SsoRepository
                Preconditions.checkNotNull(repository)
                repository }
            12 -> { val repository = module.playlistRepository.get() as PlaylistRepository
                Preconditions.checkNotNull(repository)
                repository }
            13 -> { val promoRepository = module.promoRepository()
                Preconditions.checkNotNull(promoRepository)
                promoRepository }
            14 -> module.schedulerProvider()
            15 -> { val userRepository = module.userRepository()
                Preconditions.checkNotNull(userRepository)
                userRepository }
            16 -> { val repository = module.subscriptionsRepository.get() as SubscriptionsRepository
                Preconditions.checkNotNull(repository)
                repository }
            17 -> { val userAnalytics: UserAnalytics = module.userAnalytics()
                Preconditions.checkNotNull(userAnalytics)
                userAnalytics }
            18 -> { val screenTracker = module.screenTracker.get() as ScreenTracker
                Preconditions.checkNotNull(screenTracker)
                screenTracker }
            19 -> { val eventTracker = module.eventTracker()
                Preconditions.checkNotNull(eventTracker)
                eventTracker }
            20 -> { val context = module.context
                val sharedPreferences = context
                    .getSharedPreferences("app_config_preferences", 0)
                AppConfigPreferences(sharedPreferences) }
            21 -> { val clapAnalytics = module.clapAnalytics.get() as ClapAnalytics
                Preconditions.checkNotNull(clapAnalytics)
                clapAnalytics }
            22 -> { val coreAnalytics: CoreAnalytics = module.coreAnalytics()
                Preconditions.checkNotNull(coreAnalytics)
                coreAnalytics }
            23 -> { val repository = module.entitlementsRepository.get() as EntitlementsRepository
                Preconditions.checkNotNull(repository)
                repository }
            24 -> { val environmentPreferences = module.environmentPreferences()
                Preconditions.checkNotNull(environmentPreferences)
                environmentPreferences }
            25 -> { val config = module.remoteConfig()
                Preconditions.checkNotNull(config)
                config }
            26 -> { val repository = module.ssoTypeRepository.get() as SsoTypeRepository
                Preconditions.checkNotNull(repository)
                repository }
            27 -> { val repository = module.ssoRepository.get() as SsoRepository
                Preconditions.checkNotNull(repository)
                repository }
            28 -> { val repository = module.playlistRepository.get() as PlaylistRepository
                Preconditions.checkNotNull(repository)
                repository }
            else -> { val reactionsRepository = module.reactionsRepository()
                Preconditions.checkNotNull(reactionsRepository)
                reactionsRepository }
        }
    }
}
