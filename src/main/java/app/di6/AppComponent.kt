/*
 * Builds the app's dependency graph by hand, in the order the constructor runs. Each dependency
 * sits behind a javax.inject Provider, and most of them are also wrapped in Dagger's DoubleCheck,
 * so the first get() creates the object and every later get() returns that same instance. The init
 * block passes these providers into one another. Context and remote config feed the token and user
 * storage, and those feed analytics. The shared OkHttp clients, Gson and the environment provider
 * feed one Retrofit per backend, and those feed the repositories. The constructor creates only
 * provider objects. Real instances appear when an accessor such as matchRepository() or
 * coreAnalytics() first calls get(), and it casts the star-projected result to its expected type.
 */
package app.di6

import dagger.internal.InstanceFactory
import dagger.internal.DoubleCheck
import analytics.AnalyticsSwitch
import analytics.CoreAnalytics
import analytics.Gateway
import analytics.ScreenTracker
import analytics.ContentLikeTracker
import android.content.Context
import android.content.res.Resources
import app.async.Preconditions
import app.di.providers.PromoApi
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.pl.barcelona.data.common.EnvironmentAwareFactory
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.common.FifthObjectFactory
import com.pl.barcelona.data.common.FootballIdProviderFactory
import com.pl.barcelona.data.common.FourthObjectFactory
import com.pl.barcelona.data.common.ObjectFactory
import com.pl.barcelona.data.common.ResourceAwareFactory
import com.pl.barcelona.data.common.ResourcesBoundFactory
import com.pl.barcelona.data.common.ResourcesFactory
import com.pl.barcelona.data.common.SecondObjectFactory
import com.pl.barcelona.data.common.ThirdObjectFactory
import com.pl.barcelona.data.content.ContentEntityMapperFactory
import com.pl.barcelona.data.content.ContentRepositoryFactory
import com.pl.barcelona.data.teldator.TeldaTorDaoFactory
import com.pl.barcelona.data.teldator.TeldaTorRepositoryImplFactory
import com.pl.barcelona.data.teldator.PredictionEntityMapperFactory
import com.pl.barcelona.data.match.GroundEntityMapperFactory
import com.pl.barcelona.data.match.HeadToHeadEntityMapperFactory
import com.pl.barcelona.data.match.MatchEntityMapperFactory
import com.pl.barcelona.data.match.MatchPhaseEntityMapperFactory
import com.pl.barcelona.data.match.MatchRepositoryImplFactory
import com.pl.barcelona.data.match.MatchStateEntityMapperFactory
import com.pl.barcelona.data.match.MatchesResponseEntityMapperFactory
import com.pl.barcelona.data.match.TeamEntityMapperFactory
import com.pl.barcelona.data.match.TicketInfoEntityMapperFactory
import com.pl.barcelona.data.native_sso.NativeSsoProviderFactory
import com.pl.barcelona.data.news.NewsFeedFactory
import com.pl.barcelona.data.news.NewsRepositoryFactory
import com.pl.barcelona.data.notifications.NotificationRepositoryFactory
import com.pl.barcelona.data.notifications.NotificationSettingsFactory
import com.pl.barcelona.data.playlist.PlaylistEntityMapperFactory
import com.pl.barcelona.data.playlist.PlaylistRepositoryFactory
import com.pl.barcelona.data.promo.PromoEntityMapperFactory
import com.pl.barcelona.data.promo.PromoLinkItemMapperFactory
import com.pl.barcelona.data.promo.PromoMetadataMapperFactory
import com.pl.barcelona.data.promo.PromoRepositoryFactory
import com.pl.barcelona.data.promo.PromoUrlMapperFactory
import com.pl.barcelona.data.quiz.QuizDaoFactory
import com.pl.barcelona.data.quiz.QuizEntityMapperFactory
import com.pl.barcelona.data.quiz.QuizRepositoryFactory
import com.pl.barcelona.data.ratethegame.RateTheGameDaoFactory
import com.pl.barcelona.data.ratethegame.RateTheGameEntityMapperFactory
import com.pl.barcelona.data.ratethegame.RateTheGameRepositoryFactory
import com.pl.barcelona.data.reactions.ClapKeyProvider
import com.pl.barcelona.data.reactions.ReactionsRepositoryFactory
import com.pl.barcelona.data.recommendedforyou.RecommendedForYouRepositoryFactory
import com.pl.barcelona.data.season.SeasonRepositoryFactory
import com.pl.barcelona.data.season.SeasonsResponseEntityMapperFactory
import com.pl.barcelona.data.sso.GenderEntityMapperFactory
import com.pl.barcelona.data.sso.UserBusModule
import com.pl.barcelona.data.sso.UserBusProvideFactory
import com.pl.barcelona.data.sso.UserRepositoryFactory
import com.pl.barcelona.data.storyteller.StorytellerPreferencesFactory
import com.pl.barcelona.data.storyteller.StorytellerRepositoryFactory
import com.pl.barcelona.data.subscriptions.EntitlementMapperFactory
import com.pl.barcelona.data.subscriptions.SubscriptionProductMapperFactory
import com.pl.barcelona.data.subscriptions.SubscriptionsRepositoryFactory
import com.pl.barcelona.data.team.TeamPreferences
import com.pl.barcelona.data.todaydontmiss.TodaysDontMissDaoFactory
import com.pl.barcelona.data.todaydontmiss.TodaysDontMissEntityMapperFactory
import com.pl.barcelona.data.todaydontmiss.TodaysDontMissRepositoryFactory
import com.pl.barcelona.data.videos.EntitlementsMapperFactory
import com.pl.barcelona.data.videos.EntitlementsRepositoryFactory
import com.pl.barcelona.data.videos.VideoEntityMapperFactory
import com.pl.barcelona.data.videos.VideoErrorMapperFactory
import com.pl.barcelona.data.videos.VideoPageEntityMapperFactory
import com.pl.barcelona.data.videos.VideoTokenMapperFactory
import com.pl.barcelona.data.videos.VideosRepositoryFactory
import com.pl.barcelona.data.watchlist.WatchlistDaoFactory
import com.pl.barcelona.data.watchlist.WatchlistMapperFactory
import com.pl.barcelona.data.watchlist.WatchlistRepositoryImplFactory
import api.response.ResourceProvider
import api.response.SchedulerProvider
import core.CoreModule
import app.user.SharedDefaults
import com.pl.barcelona.data.common.FootballIdProvider
import app.model.MatchRepository
import javax.inject.Provider
import dagger.internal.SetFactory
import user.UserBus
import app.di4.AccountInterceptorFactory
import app.di4.NetworkModule2
import app.di4.AppConfigDataServiceFactory
import app.di4.AppConfigRetrofitFactory
import app.di4.AppModule
import app.di4.BaseCmsFactory
import app.di4.CacheFactory
import app.di4.CacheOkHttpClientFactory
import app.di4.ContentRetrofitFactory
import app.di4.ContentServiceFactory
import app.di4.EntitlementsDataServiceFactory
import app.di4.EntitlementsRetrofitFactory
import app.di4.EnvironmentPreferencesFactory
import app.di4.FootballDataRetrofitFactory
import app.di4.FootballDataServiceFactory
import app.di4.GsonFactory
import app.di4.MemoryCacheFactory
import app.di4.NativeSsoDataServiceFactory
import app.di4.NativeSsoRetrofitFactory
import app.di4.NetworkModule
import app.di4.NullInterceptorFactory
import app.di4.OkHttpClientFactory
import app.di4.QuizRetrofitFactory
import app.di4.QuizServiceFactory
import app.di4.QuizVotingRetrofitFactory
import app.di4.QuizVotingServiceFactory
import app.di4.ReactionsRetrofitFactory
import app.di4.ReactionsServiceFactory
import app.di4.RecommendedForYouServiceFactory
import app.di4.RemoteConfigFactory
import app.di4.RoomDatabaseFactory
import app.di4.NativeTokenManagerFactory
import app.di4.TokenRepositoryFactory
import app.di4.SecurityModule
import app.di4.SsoMiddlewareDataServiceFactory
import app.di4.SsoMiddlewareRetrofitFactory
import app.di4.UserAgentInterceptorFactory
import app.di4.VotingRetrofitFactory
import app.di4.VotingServiceFactory
import app.di4.WatchlistRetrofitFactory
import app.di4.WatchlistServiceFactory
import promo.data.PromoRepository
import com.pl.barcelona.domain.subscriptions.SubscriptionsUseCase
import reactions.domain.ReactionsRepository
import app.factory2.ContentUseCaseFactory
import app.factory2.ReferenceEntityFactory
import app.remoteconfig.RemoteConfigFactory as RemoteConfigRepositoryFactory
import app.di2.DependencyProvider
import schedulers.SchedulersFactory
import service.ServiceModule
import app.factory.ServiceFactory
import user.UserRepositoryBus
import tracking.TrackerProvider
import user.UserRepository
import java.util.Collections
import okhttp3.Interceptor
import retrofit2.Retrofit
import app.user.StorytellerUserTagger
import com.pl.barcelona.core.storyteller.StorytellerSDKManagerImpl
import com.pl.barcelona.domain.subscriptions.SubscriptionsRepository

/**
 * The modules are not kept as fields. They are only captured by the factories built in init, so a
 * module is read whenever one of its factories runs. A second AppComponent would hold its own
 * DoubleCheck wrappers, so its memoized objects would be separate instances from the first one's.
 */
class AppComponent(
    networkModule: NetworkModule,
    coreModule: CoreModule,
    userBusModule: UserBusModule,
    appModule: AppModule,
    apiModule: NetworkModule2,
    serviceModule: ServiceModule,
    securityModule: SecurityModule,
    context: Context
) {
    /**
     * Kept so that resources() and teamPreferences() can read the context directly, without going
     * through a provider.
     */
    val context: Context
    /**
     * Wraps the same context so factories can take it as a Provider. InstanceFactory hands back
     * the identical object on every get().
     */
    val contextHolder: InstanceFactory<Context>
    /**
     * Memoized Firebase Remote Config. firebaseRemoteConfig() casts its result, and
     * remoteConfigRepositoryProvider and footballIdProviderProvider read from it.
     */
    val remoteConfigProvider: Provider<*>
    val remoteConfigRepositoryProvider: Provider<*>
    /**
     * Not wrapped in DoubleCheck. It reaches UserRepositoryFactory as it is.
     */
    val secureStorageFactory: TokenRepositoryFactory
    val securePreferencesFactory: NativeTokenManagerFactory
    val notificationSettingsProvider: Provider<*>
    val userBusProvider: Provider<*>
    val ssoPreferencesFactory: com.pl.barcelona.data.sso.SharedPreferencesFactory
    /**
     * Kept apart from userRepositoryProvider because NativeSsoProviderFactory takes this raw
     * factory. Every other consumer of the user repository goes through the memoized
     * userRepositoryProvider.
     */
    val userRepositoryFactory: UserRepositoryFactory
    val userRepositoryProvider: Provider<*>
    val schedulerProviderProvider: Provider<*>
    /**
     * A plain instance, not a Provider. Both Gateway objects receive this same switch.
     */
    val analyticsSwitch: AnalyticsSwitch
    /**
     * Built from coreModule, the context holder and 5. It is cast to Provider<Resources> for
     * EnvironmentPreferencesFactory and UserAgentInterceptorFactory. The generic part of that cast
     * is unchecked, so a wrong element type would only surface when a consumer uses the value.
     */
    val resourceProvider: DependencyProvider
    val resourcesBoundFactory: ResourcesBoundFactory
    val subscriptionProductMapperFactory: SubscriptionProductMapperFactory
    /**
     * Memoized. providerFactory reads it on each of its own get() calls.
     */
    val subscriptionsRepository: Provider<*>
    /**
     * Unscoped lambda, so every get() builds a new SubscriptionsUseCase. The user repository,
     * subscriptions repository and scheduler it receives are still the memoized single instances.
     */
    val providerFactory: Provider<*>
    /**
     * Unscoped lambda, so every get() builds a new UserRepositoryBus. All of them share the
     * memoized user repository and the memoized bus.
     */
    val switchingProvider: Provider<*>
    /**
     * Gateway is passed to DoubleCheck.provider, so it is itself a Provider. gatewayProvider
     * memoizes the first result of its get(), while trackerProvider takes the unwrapped object.
     */
    val gateway: Gateway
    val trackerProvider: Provider<*>
    /**
     * Built from only the context holder and 7. appResources() casts its memoized result to
     * ResourceProvider, and ResourceAwareFactory and the storyteller repository also read from it.
     */
    val appResourcesProvider: Provider<*>
    val gatewayProvider: Provider<*>
    /**
     * Memoized second AnalyticsSwitch built over the primary and secondary gateway providers.
     * coreAnalytics() casts its result to CoreAnalytics.
     */
    val coreAnalyticsProvider: Provider<*>
    /**
     * The lambda is memoized, so one ContentLikeTracker is built on the first get(). It keeps the
     * CoreAnalytics instance returned at that moment.
     */
    val clapAnalytics: Provider<*>
    /**
     * The lambda is memoized, so one ScreenTracker is built on the first get(). It wraps the same
     * CoreAnalytics that coreAnalytics() returns.
     */
    val screenTrackerProvider: Provider<*>
    val environmentPreferencesProvider: Provider<*>
    val resourceAwareFactory: ResourceAwareFactory
    /**
     * One Gson is shared by every Retrofit built here, by footballIdProviderProvider and by
     * teamPreferences().
     */
    val gsonProvider: Provider<*>
    val footballIdProviderProvider: Provider<*>
    val nullInterceptorProvider: Provider<*>
    val accountInterceptorProvider: Provider<*>
    val userAgentInterceptorProvider: Provider<*>
    /**
     * Not memoized, so each get() assembles a new set. Its members come from memoized providers,
     * so the interceptor instances are the same every time.
     */
    val interceptorsSetFactory: SetFactory<Interceptor>
    /**
     * Backs every Retrofit in this graph except the content one behind contentServiceProvider.
     */
    val okHttpClientProvider: Provider<*>
    /**
     * Same interceptors as okHttpClientProvider, plus a memoized cache. Only
     * ContentRetrofitFactory for contentServiceProvider is built on it.
     */
    val cacheOkHttpClientProvider: Provider<*>
    /**
     * Memoized. It is passed to every Retrofit factory here and to the rate-the-game, promo URL,
     * recommended-for-you and ServiceFactory builders.
     */
    val environmentAwareProvider: Provider<*>
    val appConfigDataServiceProvider: Provider<*>
    val nativeSsoDataServiceProvider: Provider<*>
    /**
     * Memoized repository from NativeSsoProviderFactory. The watchlist and quiz repositories both
     * take it.
     */
    val ssoRepositoryProvider: Provider<*>
    val sharedPreferencesProvider: Provider<*>
    val notificationsRepositoryProvider: Provider<*>
    val footballDataServiceProvider: Provider<*>
    val ticketInfoEntityMapperFactory: TicketInfoEntityMapperFactory
    /**
     * One mapper factory is shared by the matches-response mapper, the head-to-head mapper and the
     * match repository.
     */
    val matchEntityMapperFactory: MatchEntityMapperFactory
    val matchesResponseEntityMapperFactory: MatchesResponseEntityMapperFactory
    val matchRepositoryProvider: Provider<*>
    val contentServiceProvider: Provider<*>
    val promoEntityMapperFactory: PromoEntityMapperFactory
    /**
     * Built from the same resourceProvider as resourcesBoundFactory. It feeds the video and news
     * mappers only.
     */
    val resourcesFactory: ResourcesFactory
    val videoEntityMapperFactory: VideoEntityMapperFactory
    /**
     * Holds a NewsRepositoryFactory. It is passed where the playlist mapper, the news feed and the
     * content mapper are built.
     */
    val newsMapperFactory: NewsRepositoryFactory
    val referenceEntityFactory: ReferenceEntityFactory
    val playlistRepositoryProvider: Provider<*>
    val videosRepositoryProvider: Provider<*>
    val newsFeedProvider: Provider<*>
    val entitlementsRepositoryProvider: Provider<*>
    val reactionsPreferencesFactory: com.pl.barcelona.data.reactions.SharedPreferencesFactory
    val reactionsRepositoryProvider: Provider<*>
    val promoRepositoryProvider: Provider<*>
    val serviceFactoryProvider: Provider<*>
    /**
     * One memoized database. Every DAO provider below is built from this provider.
     */
    val roomDatabaseProvider: Provider<*>
    val votingServiceProvider: Provider<*>
    val rateTheGameDaoProvider: Provider<*>
    val rateTheGameEntityMapperFactory: RateTheGameEntityMapperFactory
    val rateTheGameRepository: Provider<*>
    val predictionRepositoryProvider: Provider<*>
    val watchlistServiceProvider: Provider<*>
    val watchlistDaoProvider: Provider<*>
    val watchlistRepositoryProvider: Provider<*>
    val recommendedForYouRepositoryProvider: Provider<*>
    val quizEntityMapperFactory: QuizEntityMapperFactory
    val quizVotingServiceProvider: Provider<*>
    val quizServiceProvider: Provider<*>
    val quizDaoProvider: Provider<*>
    val quizRepository: Provider<*>
    val storytellerRepositoryProvider: Provider<*>
    /** The content repository (ContentRepositoryImpl): the match centre's header carousel. */
    val contentRepositoryProvider: Provider<*>
    /**
     * Memoized StorytellerSDKManagerImpl. It is built from a DependencyProvider whose result is
     * cast to Context, the memoized user repository and a new StorytellerUserTagger.
     */
    val userSwitchingProvider: Provider<*>

    /**
     * Order matters. Providers are passed by value into later factories, so a field must be
     * assigned above any line that takes it. Only the lambda providers read fields lazily, when
     * their get() runs.
     */
    init {
        this.context = context
        // Unchecked generic cast. InstanceFactory holds the context exactly as given.
        contextHolder = InstanceFactory.create(context) as InstanceFactory<Context>
        // Wrapped in DoubleCheck, so appModule's factory produces the remote config only once, on
        // the first get().
        remoteConfigProvider = DoubleCheck.provider(RemoteConfigFactory.create(appModule))
        // remoteConfigRepositoryProvider goes to TokenRepositoryFactory,
        // EntitlementsRepositoryFactory and QuizRepositoryFactory. It has to stay above the first
        // of these at 247.
        remoteConfigRepositoryProvider = DoubleCheck.provider(RemoteConfigRepositoryFactory.create(remoteConfigProvider))
        // Unscoped factory built from securityModule, the context and the remote config
        // repository. It goes straight into UserRepositoryFactory.
        secureStorageFactory = TokenRepositoryFactory.create(securityModule, contextHolder, remoteConfigRepositoryProvider)
        // Unscoped. Both UserRepositoryFactory and NativeSsoProviderFactory take this same factory
        // object.
        securePreferencesFactory = NativeTokenManagerFactory.create(securityModule, contextHolder)
        notificationSettingsProvider = DoubleCheck.provider(NotificationSettingsFactory.create(contextHolder))
        // Memoized, so every UserRepositoryBus that switchingProvider builds shares one bus with
        // the user repository.
        userBusProvider = DoubleCheck.provider(UserBusProvideFactory.create(userBusModule))
        ssoPreferencesFactory = com.pl.barcelona.data.sso.SharedPreferencesFactory.create(contextHolder)
        // Takes two new mapper factories plus the storage, settings, bus and preferences factories
        // built just above. Moving this call above any of them breaks construction.
        userRepositoryFactory = UserRepositoryFactory.create(
            GenderEntityMapperFactory.create(), EntitlementMapperFactory.create(), secureStorageFactory,
            securePreferencesFactory, notificationSettingsProvider, userBusProvider, ssoPreferencesFactory
        )
        // Any consumer that must see the same user repository has to take this memoized provider,
        // not userRepositoryFactory.
        userRepositoryProvider = DoubleCheck.provider(userRepositoryFactory)
        // SchedulersFactory.INSTANCE is a single object, and DoubleCheck caches its first product.
        schedulerProviderProvider = DoubleCheck.provider(SchedulersFactory.INSTANCE)
        // Takes 1 as its last argument. The later AnalyticsSwitch receives 0 and the two gateway
        // providers instead.
        analyticsSwitch = AnalyticsSwitch(userRepositoryProvider, schedulerProviderProvider, 1)
        resourceProvider = DependencyProvider(coreModule, contextHolder, 5)
        // Unscoped. Most mappers and repositories below take this factory.
        resourcesBoundFactory = ResourcesBoundFactory.create(resourceProvider)
        subscriptionProductMapperFactory = SubscriptionProductMapperFactory.create(resourcesBoundFactory)
        // Memoized. It combines a new entitlement mapper, the product mapper, the memoized user
        // repository and SharedDefaults.defaultAdapter.
        subscriptionsRepository = DoubleCheck.provider(
            SubscriptionsRepositoryFactory.create(
                EntitlementMapperFactory.create(), subscriptionProductMapperFactory,
                userRepositoryProvider, SharedDefaults.defaultAdapter
            )
        )
        // Needs subscriptionsRepository, which in turn needs userRepositoryProvider, so it
        // cannot be built earlier than this.
        providerFactory = Provider { SubscriptionsUseCase(userRepositoryProvider.get() as UserRepository, subscriptionsRepository.get() as SubscriptionsRepository, schedulerProviderProvider.get() as SchedulerProvider) }
        switchingProvider = Provider { UserRepositoryBus(userRepositoryProvider.get() as UserRepository, userBusProvider.get() as UserBus) }
        // Gateway with 0. A second Gateway with 1 is built below from the same three inputs, and
        // both end up inside coreAnalyticsProvider.
        gateway = Gateway(analyticsSwitch, providerFactory, switchingProvider, 0)
        // Memoized over a TrackerProvider that holds the plain gateway and 10.
        trackerProvider = DoubleCheck.provider(TrackerProvider(gateway, 10))
        appResourcesProvider = DoubleCheck.provider(DependencyProvider(contextHolder, 7))
        // Wraps the field above. Its first get() result is reused for every later call through
        // coreAnalyticsProvider.
        gatewayProvider = DoubleCheck.provider(gateway)
        // A local, not a field, so it is reachable only through the AnalyticsSwitch below.
        val secondaryGatewayProvider = DoubleCheck.provider(Gateway(analyticsSwitch, providerFactory, switchingProvider, 1))
        // The same AnalyticsSwitch class as at 258, built with other arguments and 0. It wraps the
        // two gateway providers, and clapAnalytics, screenTrackerProvider and coreAnalytics() all
        // read from this one provider.
        coreAnalyticsProvider = DoubleCheck.provider(AnalyticsSwitch(gatewayProvider, secondaryGatewayProvider, 0))
        clapAnalytics = DoubleCheck.provider(Provider { ContentLikeTracker(coreAnalyticsProvider.get() as CoreAnalytics) })
        screenTrackerProvider = DoubleCheck.provider(Provider { ScreenTracker(coreAnalyticsProvider.get() as CoreAnalytics) })
        // Memoized. Its output feeds the football ID provider, environmentAwareProvider, native
        // SSO and the storyteller repository.
        environmentPreferencesProvider = DoubleCheck.provider(
            EnvironmentPreferencesFactory.create(appModule, contextHolder, resourceProvider as Provider<Resources>)
        )
        resourceAwareFactory = ResourceAwareFactory.create(appResourcesProvider)
        gsonProvider = DoubleCheck.provider(GsonFactory.create(apiModule))
        // Memoized over the environment preferences, both resource providers, remote config and
        // Gson. footballIdProvider() casts its result.
        footballIdProviderProvider = DoubleCheck.provider(
            FootballIdProviderFactory.create(
                environmentPreferencesProvider, resourceProvider, remoteConfigProvider,
                resourceAwareFactory, gsonProvider
            )
        )
        // Each of the three interceptors is memoized on its own, so both OkHttp clients get the
        // same interceptor instances.
        nullInterceptorProvider = DoubleCheck.provider(NullInterceptorFactory.create(networkModule))
        accountInterceptorProvider = DoubleCheck.provider(AccountInterceptorFactory.create(networkModule))
        userAgentInterceptorProvider = DoubleCheck.provider(UserAgentInterceptorFactory.create(networkModule, resourceProvider as Provider<Resources>))
        // Interceptors shared by both OkHttp clients
        val count = 3
        // count only presizes the list and the builder. Adding an interceptor means adding its
        // provider to the list, and raising count keeps the sizes matched.
        val individualProviders = ArrayList<Provider<Interceptor>>(count)
        // Empty, because no provider here contributes a whole collection of interceptors. That is
        // why the builder's collection count is 0.
        val collectionProviders = Collections.emptyList<Provider<Collection<Interceptor>>>()
        individualProviders.add(nullInterceptorProvider)
        individualProviders.add(accountInterceptorProvider)
        individualProviders.add(userAgentInterceptorProvider)
        interceptorsSetFactory = SetFactory.builder<Interceptor>(count, 0).apply { individualProviders.forEach { addProvider(it) }; collectionProviders.forEach { addCollectionProvider(it) } }.build()
        okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, interceptorsSetFactory))
        // The cache provider is created inline and memoized, so only this client holds that cache.
        cacheOkHttpClientProvider = DoubleCheck.provider(
            CacheOkHttpClientFactory.create(
                networkModule, interceptorsSetFactory,
                DoubleCheck.provider(CacheFactory.create(networkModule, contextHolder))
            )
        )
        // Takes a new, unscoped DependencyProvider built with 3. It is a separate object from
        // resourceProvider, which was built with 5.
        environmentAwareProvider = DoubleCheck.provider(
            EnvironmentAwareFactory.create(
                environmentPreferencesProvider, resourceProvider, resourcesBoundFactory,
                DependencyProvider(coreModule, contextHolder, 3)
            )
        )
        // The pattern repeats for each backend. A memoized Retrofit is built from the shared
        // client, environmentAwareProvider and Gson, and a memoized service wraps it, so each
        // backend gets its own Retrofit instance.
        appConfigDataServiceProvider = DoubleCheck.provider(
            AppConfigDataServiceFactory.create(
                apiModule,
                DoubleCheck.provider(
                    AppConfigRetrofitFactory.create(apiModule, okHttpClientProvider, environmentAwareProvider, gsonProvider)
                )
            )
        )
        DoubleCheck.provider(MemoryCacheFactory.create(appModule))
        nativeSsoDataServiceProvider = DoubleCheck.provider(
            NativeSsoDataServiceFactory.create(
                apiModule,
                DoubleCheck.provider(
                    NativeSsoRetrofitFactory.create(apiModule, okHttpClientProvider, environmentAwareProvider, gsonProvider)
                )
            )
        )
        // Combines the native SSO service and the SSO middleware service, each on its own
        // Retrofit. It also takes the unscoped secure preferences and user repository factories,
        // notification settings, and both environment providers.
        ssoRepositoryProvider = DoubleCheck.provider(
            NativeSsoProviderFactory.create(
                nativeSsoDataServiceProvider,
                DoubleCheck.provider(
                    SsoMiddlewareDataServiceFactory.create(
                        apiModule,
                        DoubleCheck.provider(
                            SsoMiddlewareRetrofitFactory.create(
                                apiModule, okHttpClientProvider, environmentAwareProvider, gsonProvider
                            )
                        )
                    )
                ),
                securePreferencesFactory, userRepositoryFactory, notificationSettingsProvider,
                environmentAwareProvider, environmentPreferencesProvider
            )
        )
        // Written fully qualified because SharedPreferencesFactory exists in the sso, reactions
        // and app.di4 packages. A bare name would be ambiguous, and the same applies at 171, 220,
        // 251 and 434.
        sharedPreferencesProvider = DoubleCheck.provider(app.di4.SharedPreferencesFactory.create(appModule, contextHolder))
        // The lambda calls teamPreferences() on every get(). gsonProvider and context are already
        // assigned above, so the call works even if the factory invokes it during construction.
        notificationsRepositoryProvider = DoubleCheck.provider(
            NotificationRepositoryFactory.create(
                contextHolder, sharedPreferencesProvider, notificationSettingsProvider,
                Provider { teamPreferences() }
            )
        )
        // Memoized football data service. The match repository takes it.
        footballDataServiceProvider = DoubleCheck.provider(
            FootballDataServiceFactory.create(
                apiModule,
                DoubleCheck.provider(
                    FootballDataRetrofitFactory.create(apiModule, okHttpClientProvider, environmentAwareProvider, gsonProvider)
                )
            )
        )
        ticketInfoEntityMapperFactory = TicketInfoEntityMapperFactory.create(resourcesBoundFactory)
        // Takes new team, state, phase and ground mapper factories, plus the ticket-info mapper
        // that needs resourcesBoundFactory.
        matchEntityMapperFactory = MatchEntityMapperFactory.create(
            TeamEntityMapperFactory.create(), MatchStateEntityMapperFactory.create(),
            MatchPhaseEntityMapperFactory.create(), GroundEntityMapperFactory.create(), ticketInfoEntityMapperFactory
        )
        matchesResponseEntityMapperFactory = MatchesResponseEntityMapperFactory.create(matchEntityMapperFactory)
        // Memoized. matchRepository() casts its result to MatchRepository.
        matchRepositoryProvider = DoubleCheck.provider(
            MatchRepositoryImplFactory.create(
                footballDataServiceProvider, matchEntityMapperFactory, matchesResponseEntityMapperFactory,
                HeadToHeadEntityMapperFactory.create(matchEntityMapperFactory, TeamEntityMapperFactory.create()),
                ObjectFactory.create(), MatchStateEntityMapperFactory.create(), FourthObjectFactory.create()
            )
        )
        DoubleCheck.provider(
            SeasonRepositoryFactory.create(
                footballDataServiceProvider, SeasonsResponseEntityMapperFactory.create(), FourthObjectFactory.create()
            )
        )
        // The only service built on cacheOkHttpClientProvider. The playlist, videos, news feed,
        // promo, rate-the-game and content repositories read from it.
        contentServiceProvider = DoubleCheck.provider(
            ContentServiceFactory.create(
                apiModule,
                DoubleCheck.provider(
                    ContentRetrofitFactory.create(apiModule, cacheOkHttpClientProvider, environmentAwareProvider, gsonProvider)
                )
            )
        )
        // Unscoped. It is shared by the playlist mapper, the promo repository and ServiceFactory.
        promoEntityMapperFactory = PromoEntityMapperFactory.create(
            FifthObjectFactory.create(), PromoMetadataMapperFactory.create(),
            SecondObjectFactory.create(), PromoLinkItemMapperFactory.create()
        )
        resourcesFactory = ResourcesFactory.create(resourceProvider)
        // Shared by the playlist, videos, watchlist, recommended-for-you and content paths.
        videoEntityMapperFactory = VideoEntityMapperFactory.create(
            resourcesFactory, ThirdObjectFactory.create(), SecondObjectFactory.create()
        )
        newsMapperFactory = NewsRepositoryFactory.create(resourcesFactory, ThirdObjectFactory.create(), SecondObjectFactory.create())
        referenceEntityFactory = ReferenceEntityFactory.create(FifthObjectFactory.create())
        // The playlist mapper combines the promo, video, news and reference mappers.
        playlistRepositoryProvider = DoubleCheck.provider(
            PlaylistRepositoryFactory.create(
                contentServiceProvider, resourcesBoundFactory,
                PlaylistEntityMapperFactory.create(
                    promoEntityMapperFactory, videoEntityMapperFactory, newsMapperFactory, referenceEntityFactory,
                    ThirdObjectFactory.create(), FifthObjectFactory.create(), SecondObjectFactory.create()
                ),
                FourthObjectFactory.create()
            )
        )
        // The only repository here that takes both videoEntityMapperFactory and
        // sharedPreferencesProvider.
        videosRepositoryProvider = DoubleCheck.provider(
            VideosRepositoryFactory.create(
                contentServiceProvider, resourcesBoundFactory, videoEntityMapperFactory,
                VideoPageEntityMapperFactory.create(videoEntityMapperFactory, EntitlementsMapperFactory.create()),
                FifthObjectFactory.create(), FourthObjectFactory.create(), sharedPreferencesProvider
            )
        )
        newsFeedProvider = DoubleCheck.provider(
            NewsFeedFactory.create(contentServiceProvider, resourcesBoundFactory, FourthObjectFactory.create(), newsMapperFactory)
        )
        // Uses its own Retrofit over the plain client. It also reads the SSO preferences factory
        // and the memoized remote config repository.
        entitlementsRepositoryProvider = DoubleCheck.provider(
            EntitlementsRepositoryFactory.create(
                DoubleCheck.provider(
                    EntitlementsDataServiceFactory.create(
                        apiModule,
                        DoubleCheck.provider(
                            EntitlementsRetrofitFactory.create(
                                apiModule, okHttpClientProvider, environmentAwareProvider, gsonProvider
                            )
                        )
                    )
                ),
                resourcesBoundFactory, VideoTokenMapperFactory.create(), VideoErrorMapperFactory.create(),
                ssoPreferencesFactory, remoteConfigRepositoryProvider
            )
        )
        reactionsPreferencesFactory = com.pl.barcelona.data.reactions.SharedPreferencesFactory.create(contextHolder)
        // Pairs the reactions preferences factory with a reactions service on its own Retrofit, a
        // new ClapKeyProvider and the memoized schedulers. reactionsRepository() casts its result.
        reactionsRepositoryProvider = DoubleCheck.provider(
            ReactionsRepositoryFactory.create(
                reactionsPreferencesFactory,
                DoubleCheck.provider(
                    ReactionsServiceFactory.create(
                        apiModule,
                        DoubleCheck.provider(
                            ReactionsRetrofitFactory.create(apiModule, okHttpClientProvider, environmentAwareProvider, gsonProvider)
                        )
                    )
                ),
                ClapKeyProvider.create(), schedulerProviderProvider
            )
        )
        // Memoized. promoRepository() casts its result to PromoRepository.
        promoRepositoryProvider = DoubleCheck.provider(
            PromoRepositoryFactory.create(
                contentServiceProvider, resourcesBoundFactory, promoEntityMapperFactory, FourthObjectFactory.create()
            )
        )
        // A second Retrofit from ContentRetrofitFactory, this one on the uncached
        // okHttpClientProvider. The lambda after it is memoized, so Retrofit.create builds the
        // PromoApi implementation once.
        val serviceRetrofitProvider = DoubleCheck.provider(
            ContentRetrofitFactory.create(apiModule, okHttpClientProvider, environmentAwareProvider, gsonProvider)
        )
        // ClipsProvider here takes serviceModule and the Retrofit provider above. This is a
        // different argument list from clapAnalytics at 276.
        val serviceProvider = DoubleCheck.provider(dagger.internal.Provider { (serviceRetrofitProvider.get() as Retrofit).create(PromoApi::class.java) })
        // Built with its constructor, not a create() helper. It takes the PromoApi provider, the
        // promo mapper, resourcesBoundFactory and environmentAwareProvider.
        serviceFactoryProvider = DoubleCheck.provider(
            ServiceFactory<Any>(serviceProvider, promoEntityMapperFactory, resourcesBoundFactory, environmentAwareProvider)
        )
        // Wrapped in DoubleCheck like each DAO provider below. The TodaysDontMiss, RateTheGame,
        // TeldaTor, Watchlist and Quiz DAO providers all come from this one database
        // provider.
        roomDatabaseProvider = DoubleCheck.provider(RoomDatabaseFactory.create(appModule, contextHolder))
        DoubleCheck.provider(
            TodaysDontMissRepositoryFactory.create(
                DoubleCheck.provider(TodaysDontMissDaoFactory.create(roomDatabaseProvider)),
                TodaysDontMissEntityMapperFactory.create()
            )
        )
        // One memoized voting service is shared by the rate-the-game and TeldaTor repositories.
        votingServiceProvider = DoubleCheck.provider(
            VotingServiceFactory.create(
                apiModule,
                DoubleCheck.provider(
                    VotingRetrofitFactory.create(apiModule, okHttpClientProvider, environmentAwareProvider, gsonProvider)
                )
            )
        )
        rateTheGameDaoProvider = DoubleCheck.provider(RateTheGameDaoFactory.create(roomDatabaseProvider))
        rateTheGameEntityMapperFactory = RateTheGameEntityMapperFactory.create(environmentAwareProvider)
        // Takes the memoized user repository, the voting service, its DAO, the content service and
        // two mappers that read environmentAwareProvider.
        rateTheGameRepository = DoubleCheck.provider(
            RateTheGameRepositoryFactory.create(
                userRepositoryProvider, votingServiceProvider, rateTheGameDaoProvider, contentServiceProvider,
                rateTheGameEntityMapperFactory, PromoUrlMapperFactory.create(environmentAwareProvider),
                resourcesBoundFactory, FourthObjectFactory.create()
            )
        )
        // Its DAO provider is built inline from the shared database and memoized.
        predictionRepositoryProvider = DoubleCheck.provider(
            TeldaTorRepositoryImplFactory.create(
                userRepositoryProvider,
                DoubleCheck.provider(TeldaTorDaoFactory.create(roomDatabaseProvider)),
                votingServiceProvider, PredictionEntityMapperFactory.create(), FourthObjectFactory.create()
            )
        )
        DoubleCheck.provider(
            ContentUseCaseFactory.create(
                contentServiceProvider, resourcesBoundFactory, referenceEntityFactory, FourthObjectFactory.create()
            )
        )
        watchlistServiceProvider = DoubleCheck.provider(
            WatchlistServiceFactory.create(
                apiModule,
                DoubleCheck.provider(
                    WatchlistRetrofitFactory.create(apiModule, okHttpClientProvider, environmentAwareProvider, gsonProvider)
                )
            )
        )
        // Memoized DAO taken from the same database as the other DAOs.
        watchlistDaoProvider = DoubleCheck.provider(WatchlistDaoFactory.create(roomDatabaseProvider))
        // Takes ssoRepositoryProvider, so it must stay below 330.
        watchlistRepositoryProvider = DoubleCheck.provider(
            WatchlistRepositoryImplFactory.create(
                watchlistServiceProvider, resourcesBoundFactory, watchlistDaoProvider,
                WatchlistMapperFactory.create(videoEntityMapperFactory), ssoRepositoryProvider
            )
        )
        // Its service sits on a Retrofit from BaseCmsFactory over the plain client.
        recommendedForYouRepositoryProvider = DoubleCheck.provider(
            RecommendedForYouRepositoryFactory.create(
                DoubleCheck.provider(
                    RecommendedForYouServiceFactory.create(
                        apiModule,
                        DoubleCheck.provider(
                            BaseCmsFactory.create(apiModule, okHttpClientProvider, environmentAwareProvider, gsonProvider)
                        )
                    )
                ),
                resourcesBoundFactory, videoEntityMapperFactory, FourthObjectFactory.create(), environmentAwareProvider
            )
        )
        quizEntityMapperFactory = QuizEntityMapperFactory.create(SecondObjectFactory.create())
        // The quiz voting service and the quiz content service each get their own memoized
        // Retrofit.
        quizVotingServiceProvider = DoubleCheck.provider(
            QuizVotingServiceFactory.create(
                apiModule,
                DoubleCheck.provider(
                    QuizVotingRetrofitFactory.create(apiModule, okHttpClientProvider, environmentAwareProvider, gsonProvider)
                )
            )
        )
        quizServiceProvider = DoubleCheck.provider(
            QuizServiceFactory.create(
                apiModule,
                DoubleCheck.provider(
                    QuizRetrofitFactory.create(apiModule, okHttpClientProvider, environmentAwareProvider, gsonProvider)
                )
            )
        )
        quizDaoProvider = DoubleCheck.provider(QuizDaoFactory.create(roomDatabaseProvider))
        // Takes ssoRepositoryProvider and remoteConfigRepositoryProvider directly, alongside two
        // separate Retrofit-backed services for quiz voting and quiz content.
        quizRepository = DoubleCheck.provider(
            QuizRepositoryFactory.create(
                quizEntityMapperFactory, FourthObjectFactory.create(), resourcesBoundFactory,
                quizVotingServiceProvider, quizServiceProvider, quizDaoProvider,
                remoteConfigRepositoryProvider, ssoRepositoryProvider
            )
        )
        // Combines the content service with a mapper over the video and news mapper factories.
        contentRepositoryProvider = DoubleCheck.provider(
            ContentRepositoryFactory.create(
                contentServiceProvider, resourcesBoundFactory,
                ContentEntityMapperFactory.create(videoEntityMapperFactory, newsMapperFactory),
                FourthObjectFactory.create()
            )
        )
        // Its preferences provider is built inline and memoized, so no other repository in this
        // graph shares it.
        storytellerRepositoryProvider = DoubleCheck.provider(
            StorytellerRepositoryFactory.create(
                userRepositoryProvider, appResourcesProvider, schedulerProviderProvider, environmentPreferencesProvider,
                DoubleCheck.provider(StorytellerPreferencesFactory.create(contextHolder))
            )
        )
        // Unscoped DependencyProvider built with 4. Its get() result is cast to Context when the
        // SDK manager is built.
        val userResourceProvider = DependencyProvider(coreModule, contextHolder, 4)
        userSwitchingProvider = DoubleCheck.provider(Provider { StorytellerSDKManagerImpl(userResourceProvider.get() as Context, userRepositoryProvider.get() as UserRepository, StorytellerUserTagger()) })
    }

    /**
     * Returns the memoized AnalyticsSwitch result, which is the same object that clapAnalytics and
     * screenTrackerProvider captured.
     */
    fun coreAnalytics(): CoreAnalytics {
        return coreAnalyticsProvider.get() as CoreAnalytics
    }

    /**
     * Casts the memoized environment preferences. A mismatch fails with ClassCastException at call
     * time.
     */
    fun environmentPreferences(): EnvironmentPreferences {
        return environmentPreferencesProvider.get() as EnvironmentPreferences
    }

    /**
     * Returns the remote config instance that remoteConfigRepositoryProvider and
     * footballIdProviderProvider also read.
     */
    fun firebaseRemoteConfig(): FirebaseRemoteConfig {
        return remoteConfigProvider.get() as FirebaseRemoteConfig
    }

    /**
     * Casts the memoized result built from environment, resources, remote config and Gson.
     */
    fun footballIdProvider(): FootballIdProvider {
        return footballIdProviderProvider.get() as FootballIdProvider
    }

    /**
     * Returns the memoized match repository. Repeated calls give the same object.
     */
    fun matchRepository(): MatchRepository {
        return matchRepositoryProvider.get() as MatchRepository
    }

    /**
     * Returns the memoized promo repository.
     */
    fun promoRepository(): PromoRepository {
        return promoRepositoryProvider.get() as PromoRepository
    }

    /**
     * Returns the memoized reactions repository.
     */
    fun reactionsRepository(): ReactionsRepository {
        return reactionsRepositoryProvider.get() as ReactionsRepository
    }

    /**
     * Casts the memoized product of the DependencyProvider built with 7.
     */
    fun appResources(): ResourceProvider {
        return appResourcesProvider.get() as ResourceProvider
    }

    /**
     * Not cached: it reads context.resources on each call and runs the result through
     * Preconditions.checkNotNullFromProvides before returning it.
     */
    fun resources(): Resources {
        val context = this.context
        val resources = context.resources
        Preconditions.checkNotNullFromProvides(resources)
        return resources
    }

    /**
     * Returns the memoized scheduler provider taken from SchedulersFactory.INSTANCE.
     */
    fun schedulerProvider(): SchedulerProvider {
        return schedulerProviderProvider.get() as SchedulerProvider
    }

    /**
     * Returns the single ScreenTracker created on the first get().
     */
    fun screenTracker(): ScreenTracker {
        return screenTrackerProvider.get() as ScreenTracker
    }

    /**
     * Builds a new TeamPreferences on every call. Android returns the same SharedPreferences
     * object for a given name within a process, so all of them share one storage file. The !!
     * throws NullPointerException if it is null.
     */
    fun teamPreferences(): TeamPreferences {
        val gson = gsonProvider.get() as Gson
        val context = this.context
        // Context.MODE_PRIVATE makes the file readable only by this app.
        val sharedPreferences = context.getSharedPreferences("team_preferences", Context.MODE_PRIVATE)
        return TeamPreferences(sharedPreferences!!, gson)
    }

    /**
     * Returns the memoized user repository, the same instance most consumers in this graph
     * receive.
     */
    fun userRepository(): UserRepository {
        return userRepositoryProvider.get() as UserRepository
    }
}
