/*
 * Builds one of several injected objects from three dependency providers, chosen by an integer
 * switchId fixed at construction. Each constructor maps its arguments onto the three provider
 * fields in its own order, and each case of get() reads those fields in its own order, so a
 * caller's argument order must match the case it selects. Every call to get() asks the providers
 * again and returns a newly built object, because this factory keeps no instance. A provider that
 * yields the wrong type makes the matching cast throw ClassCastException.
 */
package app.di.providers

import android.content.Context
import api.response.SchedulerProvider
import app.adobe.NavigatorHolder
import service.ServiceModule
import app.factories.ScopeHolder
import app.teldator.TeldaTorPromoAnalytics
import app.injection.WatchlistUseCase
import app.logging2.Logger2
import logging.LoggingService
import app.model.MatchUseCase
import notifications.NotificationsSalesforceRepository
import analytics2.AnalyticsSink
import storyteller.prefs.ReadStatusService
import app.ads2.ScopeManager
import football.standings.StandingsMapper
import app.stories.StatusRepository
import interactionservice.InteractionServiceImpl
import app.storyteller.interactions.InteractionServiceHolder
import app.storyteller.interactions.PageReadTracker
import app.storyteller.interactions.ShareStatusHolder
import user.UserRepository
import com.google.gson.Gson
import com.pl.barcelona.core.view.LinkClickListenerHandler
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.common.UrlProvider
import com.pl.barcelona.data.location.SalesForceLocationManager
import com.pl.barcelona.data.repository.CompSeasonsRepository
import com.pl.barcelona.domain.teldator.TeldaTorUseCase
import com.pl.barcelona.domain.native_sso.SsoRepository
import com.pl.barcelona.domain.playlist.PlaylistRepository
import com.pl.barcelona.domain.quiz.QuizUseCase
import com.pl.barcelona.domain.subscriptions.SubscriptionsRepository
import com.pl.barcelona.domain.subscriptions.SubscriptionsUseCase
import com.pl.barcelona.domain.videos.EntitlementsRepository
import com.pl.barcelona.domain.videos.GetVideoTokenUseCase
import com.pl.barcelona.domain.videos.VideosRepository
import com.pl.barcelona.matches.standings.LigaTabViewModel
import com.pl.barcelona.notifications.NotificationsSalesForceConfigHandler
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import retrofit2.Retrofit
import gson.retrofit.GsonConverterFactory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import dagger.internal.Provider as DaggerProvider

// switchId selects which binding this factory creates from its three dependencies.
class ProviderFactory private constructor(
    private val switchId: Int,
    private val provider1: Provider<*>,
    private val provider2: Provider<*>,
    private val provider3: Provider<*>
) : Factory<Any> {

    /**
     * Stores factory2 as provider2, factory3 as provider3 and the trailing provider as provider1.
     * For switchId 2, the arguments therefore supply NavigatorHolder, Context and UrlProvider in
     * that order.
     */
    constructor(factory2: Factory<*>, factory3: Factory<*>, provider: Provider<*>, switchId: Int) :
        this(switchId, provider, factory2, factory3)

    /**
     * Keeps the arguments in their given order, so the first becomes provider1, the second
     * provider2 and the third provider3.
     */
    constructor(provider1: DaggerProvider<*>, provider: Provider<*>, provider3: DaggerProvider<*>, switchId: Int) :
        this(switchId, provider1, provider, provider3)

    /**
     * Fixes switchId at 4 and swaps the last two arguments: the second is stored as provider3 and
     * the third as provider2. Callers therefore pass the user, subscriptions and scheduler sources
     * in that order.
     */
    constructor(provider1: Provider<*>, provider3: DaggerProvider<*>, provider2: Provider<*>) :
        this(4, provider1, provider2, provider3)

    /**
     * The module argument is not stored; switchId is fixed at 0, which selects the Retrofit build.
     */
    constructor(module: ServiceModule, provider1: Provider<*>, provider2: Provider<*>, provider3: Provider<*>) :
        this(0, provider1, provider2, provider3)

    override fun get(): Any {
        // Ids without a case of their own, such as 3, 6, 7 or 10, fall through to else and build a
        // PageReadTracker.
        return when (switchId) {
            0 -> {
                DoubleCheck.lazy(provider1)
                val urlProvider = this.provider2.get() as UrlProvider
                val gson = this.provider3.get() as Gson
                // The Retrofit instance uses the content base URL and a converter made from the
                // injected Gson. Retrofit's baseUrl throws IllegalArgumentException when the URL's
                // path does not end in a slash, so a bad URL fails here.
                Retrofit.Builder()
                    .baseUrl(urlProvider.contentBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }
            1 -> ScopeManager(
                provider1.get() as Logger2,
                provider2.get() as ScopeHolder,
                provider3.get() as CoroutineScope
            )
            // provider3 must be an InstanceFactory and not just any Provider, or the cast throws;
            // its get returns the Context it was created with.
            2 -> LinkClickListenerHandler(
                provider2.get() as NavigatorHolder,
                (provider3 as InstanceFactory<*>).get() as Context,
                provider1.get() as UrlProvider
            )
            4 -> SubscriptionsUseCase(
                provider1.get() as UserRepository,
                provider3.get() as SubscriptionsRepository,
                provider2.get() as SchedulerProvider
            )
            5 -> GetVideoTokenUseCase(
                provider1.get() as SsoRepository,
                provider2.get() as EntitlementsRepository,
                provider3.get() as SchedulerProvider
            )
            // The arguments are read out of field order: provider2 gives the repository, provider3
            // the mapper and provider1 the id provider.
            8 -> LigaTabViewModel(
                provider2.get() as CompSeasonsRepository,
                provider3.get() as StandingsMapper,
                provider1.get() as FootballIdProvider
            )
            9 -> NotificationsSalesForceConfigHandler(
                provider1.get() as Context,
                provider2.get() as NotificationsSalesforceRepository,
                provider3.get() as SalesForceLocationManager
            )
            11 -> {
                provider1.get() as ReadStatusService
                provider2.get() as StatusRepository
                provider3.get()
                InteractionServiceImpl()
            }
            else -> PageReadTracker(
                provider1.get() as InteractionServiceHolder,
                provider2.get() as LoggingService,
                provider3.get() as ShareStatusHolder
            )
        }
    }
}
