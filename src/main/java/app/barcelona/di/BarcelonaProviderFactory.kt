/*
 * Hands out one dependency from an AppComponent per instance. The switchingId fixed at
 * construction picks a branch of get(). Each branch either calls get() on one of the component's
 * provider fields and casts the result, or calls a component method directly. Most branches pass
 * the value through Preconditions.checkNotNullFromProvides and then return that same value. The
 * branches for resources, the location manager and app config preferences return without that
 * step. Several ids repeat the same lookup, and any id outside 0 to 28 falls to the environment
 * preferences branch.
 */
package app.barcelona.di

import android.content.Context
import app.inject.Provider3
import app.di6.AppComponent
import analytics.ClapAnalytics
import analytics.CoreAnalytics
import analytics.ScreenTracker
import api.response.ResourceProvider
import api.response.SchedulerProvider
import app.async.Preconditions
import app.model.MatchRepository
import app.news.NewsService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pl.barcelona.data.common.AppConfigPreferences
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.location.SalesForceLocationManager
import com.pl.barcelona.domain.native_sso.SsoRepository
import com.pl.barcelona.domain.quiz.QuizRepository
import com.pl.barcelona.domain.ratethegame.RateTheGameRepository
import com.pl.barcelona.domain.subscriptions.SubscriptionsRepository
import reactions.domain.ReactionsRepository
import user.UserBus
import user.UserRepository

/**
 * Because get() is typed Any, only the id decides which type comes back. Nothing here checks that
 * type against what the holder of this provider expects.
 */
class BarcelonaProviderFactory(
    val module: AppComponent,
    val switchingId: Int
) : Provider3 {
    override fun get(): Any {
        // Some ids repeat a lookup: 0 and 25 give the quiz repository, 2 and 17 reactions, 4, 18
        // and 26 resources, and 6, 19 and 27 the scheduler provider. Also 10 and 20 give the user
        // repository, 13, 22 and else the environment preferences, 14 and 23 remote config, and 21
        // and 28 core analytics. Editing one of these branches leaves its twins unchanged.
        when (switchingId) {
            0 -> {
                // The cast throws ClassCastException if this provider field yields another type.
                // Ids 1, 7, 9, 12, 15, 16 and 25 use the same field-get-and-cast pattern.
                val quizRepository = module.quizRepository.get() as QuizRepository
                // Whatever the check returns is ignored, and get() returns the same reference that
                // was checked.
                Preconditions.checkNotNullFromProvides(quizRepository)
                return quizRepository
            }
            1 -> {
                val rateTheGameRepository = module.rateTheGameRepository.get() as RateTheGameRepository
                Preconditions.checkNotNullFromProvides(rateTheGameRepository)
                return rateTheGameRepository
            }
            2 -> {
                // Component methods such as reactionsRepository() run on every get(). Whether they
                // return a shared or a fresh object is decided inside AppComponent.
                val reactionsRepository: ReactionsRepository = module.reactionsRepository()
                Preconditions.checkNotNullFromProvides(reactionsRepository)
                return reactionsRepository
            }
            3 -> {
                val resourceProvider: ResourceProvider = module.appResources()
                Preconditions.checkNotNullFromProvides(resourceProvider)
                return resourceProvider
            }
            // Returned directly with no null check, as in branches 18 and 26.
            4 -> return module.resources()
            // Constructs a new SalesForceLocationManager from the component's context on every
            // call, so repeated get() calls for id 5 give distinct objects.
            5 -> return SalesForceLocationManager(module.context)
            6 -> {
                val schedulerProvider: SchedulerProvider = module.schedulerProvider()
                Preconditions.checkNotNullFromProvides(schedulerProvider)
                return schedulerProvider
            }
            7 -> {
                val subscriptionsRepository = module.subscriptionsRepository.get() as SubscriptionsRepository
                Preconditions.checkNotNullFromProvides(subscriptionsRepository)
                return subscriptionsRepository
            }
            8 -> {
                val screenTracker: ScreenTracker = module.screenTracker()
                Preconditions.checkNotNullFromProvides(screenTracker)
                return screenTracker
            }
            9 -> {
                val userBus = module.userBusProvider.get() as UserBus
                Preconditions.checkNotNullFromProvides(userBus)
                return userBus
            }
            10 -> {
                val userRepository: UserRepository = module.userRepository()
                Preconditions.checkNotNullFromProvides(userRepository)
                return userRepository
            }
            11 -> {
                // Wraps the preferences in a new AppConfigPreferences on every call. MODE_PRIVATE
                // keeps the file readable only by this app.
                val context = module.context
                // The file name must stay the same, or config
                // saved earlier is no longer found.
                return AppConfigPreferences(
                    context.getSharedPreferences(
                        "app_config_preferences",
                        Context.MODE_PRIVATE
                    )
                )
            }
            12 -> {
                val clapAnalytics = module.clapAnalytics.get() as ClapAnalytics
                Preconditions.checkNotNullFromProvides(clapAnalytics)
                return clapAnalytics
            }
            13 -> {
                val environmentPreferences: EnvironmentPreferences = module.environmentPreferences()
                Preconditions.checkNotNullFromProvides(environmentPreferences)
                return environmentPreferences
            }
            14 -> {
                val remoteConfig: FirebaseRemoteConfig = module.firebaseRemoteConfig()
                Preconditions.checkNotNullFromProvides(remoteConfig)
                return remoteConfig
            }
            15 -> {
                val ssoRepository = module.ssoRepositoryProvider.get() as SsoRepository
                Preconditions.checkNotNullFromProvides(ssoRepository)
                return ssoRepository
            }
            16 -> {
                val newsService = module.newsFeedProvider.get() as NewsService
                Preconditions.checkNotNullFromProvides(newsService)
                return newsService
            }
            17 -> {
                val reactionsRepository: ReactionsRepository = module.reactionsRepository()
                Preconditions.checkNotNullFromProvides(reactionsRepository)
                return reactionsRepository
            }
            18 -> return module.resources()
            19 -> {
                val schedulerProvider: SchedulerProvider = module.schedulerProvider()
                Preconditions.checkNotNullFromProvides(schedulerProvider)
                return schedulerProvider
            }
            20 -> {
                val userRepository: UserRepository = module.userRepository()
                Preconditions.checkNotNullFromProvides(userRepository)
                return userRepository
            }
            21 -> {
                val coreAnalytics: CoreAnalytics = module.coreAnalytics()
                Preconditions.checkNotNullFromProvides(coreAnalytics)
                return coreAnalytics
            }
            22 -> {
                val environmentPreferences: EnvironmentPreferences = module.environmentPreferences()
                Preconditions.checkNotNullFromProvides(environmentPreferences)
                return environmentPreferences
            }
            23 -> {
                val remoteConfig: FirebaseRemoteConfig = module.firebaseRemoteConfig()
                Preconditions.checkNotNullFromProvides(remoteConfig)
                return remoteConfig
            }
            24 -> {
                val matchRepository: MatchRepository = module.matchRepository()
                Preconditions.checkNotNullFromProvides(matchRepository)
                return matchRepository
            }
            25 -> {
                val quizRepository = module.quizRepository.get() as QuizRepository
                Preconditions.checkNotNullFromProvides(quizRepository)
                return quizRepository
            }
            26 -> return module.resources()
            27 -> {
                val schedulerProvider: SchedulerProvider = module.schedulerProvider()
                Preconditions.checkNotNullFromProvides(schedulerProvider)
                return schedulerProvider
            }
            28 -> {
                val coreAnalytics: CoreAnalytics = module.coreAnalytics()
                Preconditions.checkNotNullFromProvides(coreAnalytics)
                return coreAnalytics
            }
            else -> {
                val environmentPreferences: EnvironmentPreferences = module.environmentPreferences()
                Preconditions.checkNotNullFromProvides(environmentPreferences)
                return environmentPreferences
            }
        }
    }
}
