/*
 * Wires the SDK's object graph by hand inside the constructor, keeping each dependency as a
 * provider field or local. Most providers are wrapped by DoubleCheck.provider, so the wrapped
 * factory runs only on the first get() and every later get() returns that same object. A few
 * factories stay unwrapped and are passed straight to consumers, so the component does not cache
 * what they produce. The init block assigns providers in dependency order, because each factory
 * constructor reads fields or locals set earlier. interactionService() and clipsRepository() pull
 * cached objects out of this graph and wrap them in a new top-level object on each call.
 */
package app.factories

import app.di.ProviderFactory as ActionsFactory
import app.clips.di.AppServiceFactory as AdsFactory
import di.ClipsProvider as AnalyticsFactory
import android.content.Context
import api.ClipsApi
import bundles.ProviderBundle
import app.settings.SwitchingProvider as CacheFactory
import cache.CacheRepository
import clips.ClipsDefaults
import app.stories.StorytellerProviders as ClipsFactory
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.ui.list.ListFactory
import composite.CompositeFactory
import app.di.providers.ProviderFactory as ConfigFactory
import app.di2.DependencyProvider as DeviceFactory
import device.DeviceServiceFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import di.ValueProvider as InstanceProvider
import di.ValueProvider
import app.ads.usecase.AdUseCaseProvider as EngagementFactory
import app.injection.SwitchingProvider as EventsFactory
import extras.ExtrasFactory
import feedback.FeedbackFactory
import feeds.FeedEmptyFactory
import feeds.FeedListFactory
import feeds.FeedScreenFactory
import gallery.GalleryFactory
import viewmodel.ProviderHolder
import identity.IdentityStore
import dagger.internal.Providers
import interactions.InteractionApi
import interactions.InteractionLocal
import interactions.InteractionRemote
import interactions.InteractionService
import interactions.InteractionStore
import interactions.InteractionStoreFactory
import lists.ListDependencies
import lists.ListScreenFactory
import logging.LoggerFactory
import network.NetworkDefaults
import network.NetworkFactory
import pages.PageFactory
import app.factory.ServiceFactory as PlayerFactory
import queue.QueueFactory
import ratings.RatingsFactory
import remote.ClipsResponseMapper
import remote.RemoteClipsSource
import repository.ClipsRepository
import retrofit2.Retrofit
import serialization.SerializationFactory
import storyteller.prefs.ServiceFactory as SessionFactory
import session.SessionManagerFactory
import session.SessionRepository
import sharing.ShareFactory
import app.config.ScreenFactory as StateFactory
import storage.StorageFactory
import stories.StoryDependencies
import stories.StoryListFactory
import stories.StoryPageFactory
import stories.StoryPreloadFactory
import stories.StoryProgressFactory
import stories.StoryStateFactory
import clip3.ModuleFactory as SyncFactory
import tasks.TaskFactory
import theme.ThemeFactory
import time.ClockFactory
import tracking.TrackingFactory
import users.UserRepository
import users.UsersFactory
import video.VideoFactory
import viewmodels.ViewModelsFactory
import widgets.WidgetFactory
import wrappers.ProviderWrapper

/** Dependency graph: builds and caches the providers used across the SDK. */
class AppComponent(val appContext: Context) {
    val self: AppComponent = this
    val loggerProvider: ValueProvider
    val configurationProvider: ValueProvider
    val settingsProvider: ValueProvider
    val configProvider: ValueProvider
    val clockProvider: ValueProvider
    val contextProvider: InstanceProvider
    val dataSourceFactoryProvider: ValueProvider
    val secondaryMediaSourceProvider: ValueProvider
    val mainDispatcherProvider: ValueProvider
    val mainScopeProvider: ValueProvider
    val jsonProvider: ValueProvider
    val sessionFactory: SessionFactory
    val sessionProvider: ValueProvider
    val likeServiceProvider: ValueProvider
    val shareServiceProvider: ValueProvider
    val statusRepositoryProvider: ValueProvider
    val videoPreloadServiceProvider: ValueProvider
    val stateProvider: ValueProvider
    val sharedSessionProvider: ValueProvider
    val listScreenFactoryProvider: InstanceProvider
    val deviceFactory: DeviceFactory
    val galleryFactoryProvider: InstanceProvider
    val deviceInfoProvider: ValueProvider
    val deviceServiceProvider: ValueProvider
    val engagementProvider: ValueProvider
    val analyticsProvider: ValueProvider
    val feedListFactoryProvider: InstanceProvider
    val adsSessionProvider: ValueProvider
    val loggerAnalyticsProvider: ValueProvider
    val sessionAnalyticsProvider: ValueProvider
    val deviceSettingsProvider: ValueProvider
    val clipsSessionProvider: ValueProvider
    val eventsProvider: ValueProvider
    val retrofitProvider: ValueProvider
    val adsApiProvider: ValueProvider
    val engagementApiProvider: ValueProvider
    val identityStoreProvider: ValueProvider
    val clipStateProvider: ValueProvider
    val syncFactory: SyncFactory
    val trackingProvider: ValueProvider
    val sessionRepositoryProvider: ValueProvider
    val cacheRepositoryProvider: ValueProvider
    val clipsMapperProvider: ValueProvider
    val userRepositoryProvider: ValueProvider
    val userAttributesProvider: ValueProvider
    val userClipsProvider: ValueProvider
    val storageProvider: ValueProvider
    val adsUsersFactory: AdsFactory
    val stateFactory: StateFactory
    val feedScreenFactoryProvider: InstanceProvider
    val storyStateFactoryProvider: InstanceProvider
    val storyPageFactoryProvider: InstanceProvider
    val storyPreloadFactoryProvider: InstanceProvider
    val storyProgressFactoryProvider: InstanceProvider
    val storyListFactoryProvider: InstanceProvider
    val themeProvider: ValueProvider
    val eventsApiProvider: ValueProvider
    val usersEventsProvider: ValueProvider
    val clipsEngagementProvider: ValueProvider
    val queueProvider: ValueProvider
    val secondaryRatingsProvider: ValueProvider
    val interactionApiProvider: ValueProvider
    val interactionStoreProvider: ValueProvider
    val viewModelsFactory: ViewModelsFactory
    val configFactory: ConfigFactory
    val videoProvider: ValueProvider
    val configAdsProvider: ValueProvider
    val storageCacheProvider: ValueProvider
    val networkEventsProvider: ValueProvider
    val widgetProvider: ValueProvider
    val primaryRatingsProvider: ValueProvider
    val feedEmptyFactoryProvider: InstanceProvider
    val storageMediaProvider: ValueProvider
    val remoteAdsProvider: ValueProvider
    val identityEngagementProvider: ValueProvider
    val eventsSessionProvider: ValueProvider
    val clipsFeedProvider: ValueProvider
    val remoteConfigProvider: ValueProvider
    val remoteClipsProvider: ValueProvider
    val sessionMediaProvider: ValueProvider
    val clipsHistoryProvider: ValueProvider
    val sharingProvider: ValueProvider

    init {
        // Created first because many later factories take the logger. Providers.asDaggerProvider
        // adapts LoggerFactory.INSTANCE, and DoubleCheck makes its first get() result the one that
        // every consumer sees.
        loggerProvider = DoubleCheck.provider(Providers.asDaggerProvider(LoggerFactory.INSTANCE))
        val componentProvider = DependencyProvider(this)
        configurationProvider = DoubleCheck.provider(Providers.asDaggerProvider(NetworkDefaults.CONFIGURATION))
        settingsProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsFactory(configurationProvider, 18)))
        configProvider = DoubleCheck.provider(Providers.asDaggerProvider(ConfigFactory(loggerProvider, componentProvider, settingsProvider, 1)))
        clockProvider = DoubleCheck.provider(Providers.asDaggerProvider(ClockFactory.INSTANCE))
        // InstanceFactory wraps the existing application context, so every provider that takes
        // contextProvider receives this same Context object rather than a new one.
        contextProvider = InstanceFactory.create(appContext)
        // deviceStorageProvider, dataSourceFactoryProvider and mediaSettingsProvider feed
        // mediaCacheProvider, mediaSourceProvider and secondaryMediaSourceProvider. Three of these
        // are the first inputs of videoPreloadServiceProvider, so this block has to stay above it.
        val deviceStorageProvider = DoubleCheck.provider(Providers.asDaggerProvider(DeviceFactory(contextProvider, 10)))
        dataSourceFactoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(DeviceFactory(contextProvider, 9)))
        val mediaSettingsProvider = DoubleCheck.provider(Providers.asDaggerProvider(NetworkDefaults.MEDIA_SETTINGS))
        val mediaCacheProvider = DoubleCheck.provider(Providers.asDaggerProvider(CacheFactory(dataSourceFactoryProvider, mediaSettingsProvider, 9)))
        val mediaSourceProvider = DoubleCheck.provider(Providers.asDaggerProvider(CacheFactory(deviceStorageProvider, mediaCacheProvider, 7)))
        secondaryMediaSourceProvider = DoubleCheck.provider(Providers.asDaggerProvider(CacheFactory(deviceStorageProvider, dataSourceFactoryProvider, 8)))
        mainDispatcherProvider = DoubleCheck.provider(Providers.asDaggerProvider(NetworkDefaults.MAIN_DISPATCHER))
        mainScopeProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsFactory(mainDispatcherProvider, 17)))
        jsonProvider = DoubleCheck.provider(Providers.asDaggerProvider(NetworkDefaults.JSON))
        // This one SessionFactory object is wrapped three times: as sessionProvider, as
        // sharedSessionProvider and later as cachedSessionFactory. Each DoubleCheck keeps its own
        // cache, so each wrapper holds whatever the factory returned on that wrapper's first
        // get().
        sessionFactory = SessionFactory(contextProvider, jsonProvider, 0)
        sessionProvider = DoubleCheck.provider(Providers.asDaggerProvider(sessionFactory))
        likeServiceProvider = DoubleCheck.provider(Providers.asDaggerProvider(ClipsDefaults.LIKE_SERVICE))
        shareServiceProvider = DoubleCheck.provider(Providers.asDaggerProvider(ClipsDefaults.SHARE_SERVICE))
        statusRepositoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(ClipsFactory(sessionProvider, likeServiceProvider, shareServiceProvider, 0)))
        // The seven-provider constructor of ProviderFactory sets kind 1, so get() builds a
        // VideoPreloadService. mediaSourceProvider and secondaryMediaSourceProvider are cast to
        // MediaSourceProvider, dataSourceFactoryProvider to DataSourceFactory, mainScopeProvider
        // to CoroutineScope, loggerProvider to Logger2, mediaSettingsProvider to MediaSettings and
        // statusRepositoryProvider to StatusRepository. The argument order here must therefore
        // match that cast order.
        videoPreloadServiceProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                ProviderFactory(
                    mediaSourceProvider,
                    secondaryMediaSourceProvider,
                    dataSourceFactoryProvider,
                    mainScopeProvider,
                    loggerProvider,
                    mediaSettingsProvider,
                    statusRepositoryProvider
                )
            )
        )
        // Consumes videoPreloadServiceProvider, so it must come after that assignment. The state
        // object is created on the first stateProvider.get() and then reused.
        stateProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                StateFactory(
                    contextProvider,
                    loggerProvider,
                    videoPreloadServiceProvider,
                    mediaSettingsProvider,
                    secondaryMediaSourceProvider,
                    mainScopeProvider,
                    1
                )
            )
        )
        sharedSessionProvider = DoubleCheck.provider(Providers.asDaggerProvider(sessionFactory))
        // ListDependencies is built in three places, each with different providers in its slots.
        // Here it carries the clock, state and shared-session providers for ListScreenFactory.
        val listDependencies = ListDependencies(clockProvider, stateProvider, sharedSessionProvider)
        listScreenFactoryProvider = InstanceFactory.create(ListScreenFactory(listDependencies))
        // Kept as a bare factory field and not a cached provider. It is wrapped in ProviderWrapper
        // for GalleryFactory and later handed directly to the four-argument PlayerFactory.
        deviceFactory = DeviceFactory(contextProvider, 0)
        val deviceWrapper = ProviderWrapper(deviceFactory)
        galleryFactoryProvider = InstanceFactory.create(GalleryFactory(deviceWrapper))
        val devicePreferencesProvider = DoubleCheck.provider(Providers.asDaggerProvider(DeviceFactory(contextProvider, 13)))
        // preferencesFactory is not wrapped in DoubleCheck. PlayerFactory and EventsFactory both
        // receive this same AdsFactory object, and any reuse of its value is up to AdsFactory
        // itself.
        val preferencesFactory = AdsFactory(devicePreferencesProvider, 14)
        deviceInfoProvider = DoubleCheck.provider(Providers.asDaggerProvider(DeviceFactory(contextProvider, 8)))
        val deviceNetworkProvider = DoubleCheck.provider(Providers.asDaggerProvider(DeviceFactory(contextProvider, 12)))
        val playerProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(PlayerFactory(contextProvider, preferencesFactory, deviceInfoProvider, deviceNetworkProvider, 6))
        )
        val storagePlayerProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(StorageFactory(contextProvider, statusRepositoryProvider, playerProvider, 2))
        )
        // Must follow storagePlayerProvider, videoPreloadServiceProvider and playerProvider, which
        // it consumes. The same deviceServiceProvider is later put into feedBundle and
        // storyPageComposite.
        deviceServiceProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(DeviceServiceFactory(contextProvider, storagePlayerProvider, videoPreloadServiceProvider, playerProvider, 0))
        )
        val serializationProvider = DoubleCheck.provider(Providers.asDaggerProvider(SerializationFactory.INSTANCE))
        engagementProvider = DoubleCheck.provider(Providers.asDaggerProvider(EngagementFactory(serializationProvider, 19)))
        analyticsProvider = DoubleCheck.provider(Providers.asDaggerProvider(AnalyticsFactory(sharedSessionProvider, 9)))
        // This second ListDependencies carries the engagement, clock and analytics providers for
        // FeedListFactory.
        val feedListDependencies = ListDependencies(engagementProvider, clockProvider, analyticsProvider)
        feedListFactoryProvider = InstanceFactory.create(FeedListFactory(feedListDependencies))
        adsSessionProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsFactory(sharedSessionProvider, 11)))
        loggerAnalyticsProvider = DoubleCheck.provider(Providers.asDaggerProvider(AnalyticsFactory(loggerProvider, 8)))
        sessionAnalyticsProvider = DoubleCheck.provider(Providers.asDaggerProvider(SessionFactory(contextProvider, analyticsProvider, 2)))
        deviceSettingsProvider = DoubleCheck.provider(Providers.asDaggerProvider(DeviceFactory(contextProvider, 11)))
        clipsSessionProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(ClipsFactory(sharedSessionProvider, loggerProvider, deviceSettingsProvider, 8))
        )
        // Built from preferencesFactory and clipsSessionProvider. It then feeds retrofitProvider,
        // storageProvider and usersEventsProvider, so it must precede all three.
        eventsProvider = DoubleCheck.provider(Providers.asDaggerProvider(EventsFactory(preferencesFactory, clipsSessionProvider, 4)))
        // adsApiProvider, adsRemoteProvider, usersApiFactory, eventsApiProvider,
        // interactionApiProvider, remoteAdsProvider, remoteConfigProvider, remoteClipsProvider and
        // clipsRepository() all read this provider. Because of DoubleCheck they share the single
        // Retrofit object created on its first get().
        retrofitProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(NetworkFactory(sharedSessionProvider, eventsProvider, jsonProvider, mainScopeProvider, 0))
        )
        adsApiProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsFactory(retrofitProvider, 15)))
        engagementApiProvider = DoubleCheck.provider(Providers.asDaggerProvider(EngagementFactory(adsApiProvider, 20)))
        val deviceAccountProvider = DoubleCheck.provider(Providers.asDaggerProvider(DeviceFactory(contextProvider, 2)))
        identityStoreProvider = DoubleCheck.provider(Providers.asDaggerProvider(DeviceFactory(contextProvider, 1)))
        val adsRemoteProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsFactory(retrofitProvider, 16)))
        clipStateProvider = DoubleCheck.provider(Providers.asDaggerProvider(ClipsDefaults.CLIP_STATE))
        // syncFactory is stored unwrapped and passed as-is into SessionManagerFactory. It combines
        // the session, status, clip-state, share and like providers.
        syncFactory = SyncFactory(sharedSessionProvider, statusRepositoryProvider, clipStateProvider, shareServiceProvider, likeServiceProvider, 1)
        trackingProvider = DoubleCheck.provider(Providers.asDaggerProvider(TrackingFactory.INSTANCE))
        // Consumed by cacheSessionProvider, userClipsProvider, stateFactory,
        // interactionClipsFactory, the three ClipsFactory providers built with
        // usersEventsProvider, eventsSessionProvider, networkEventsProvider, viewModelsFactory and
        // both accessor methods, so it must precede all of them.
        sessionRepositoryProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                SessionManagerFactory(
                    sharedSessionProvider,
                    deviceAccountProvider,
                    identityStoreProvider,
                    engagementProvider,
                    syncFactory,
                    trackingProvider,
                    analyticsProvider
                )
            )
        )
        val cacheSessionProvider = DoubleCheck.provider(Providers.asDaggerProvider(CacheFactory(adsRemoteProvider, sessionRepositoryProvider, 0)))
        val cachedSessionFactory = DoubleCheck.provider(sessionFactory)
        // clipsRepository() casts this provider's value to CacheRepository. The chain runs
        // adsRemoteProvider and sessionRepositoryProvider into cacheSessionProvider, then into
        // this CacheFactory together with the cached session.
        cacheRepositoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(CacheFactory(cacheSessionProvider, cachedSessionFactory, 1)))
        clipsMapperProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsFactory(trackingProvider, 10)))
        val usersApiFactory = AdsFactory(retrofitProvider, 12)
        val actionsFactory = ActionsFactory(usersApiFactory, 4)
        // clipsRepository() casts this provider's value to UserRepository. It needs
        // cacheRepositoryProvider and clipsMapperProvider, so those come first, and
        // userAttributesProvider is built from it right after.
        userRepositoryProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(
                UsersFactory(deviceAccountProvider, identityStoreProvider, cacheRepositoryProvider, clipsMapperProvider, actionsFactory, 0)
            )
        )
        userAttributesProvider = DoubleCheck.provider(Providers.asDaggerProvider(CacheFactory(userRepositoryProvider, mainScopeProvider, 11)))
        userClipsProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(ClipsFactory(adsApiProvider, userAttributesProvider, sessionRepositoryProvider, 10))
        )
        val sessionLoggerProvider = DoubleCheck.provider(Providers.asDaggerProvider(SessionFactory(contextProvider, loggerProvider, 3)))
        storageProvider = DoubleCheck.provider(Providers.asDaggerProvider(StorageFactory(contextProvider, eventsProvider, loggerProvider, 0)))
        val adsPreferencesFactory = AdsFactory(sharedSessionProvider, 24)
        adsUsersFactory = AdsFactory(sharedSessionProvider, 23)
        // This one StateFactory object is kept unwrapped and shared by all five PageFactory
        // objects. Its inputs are actionsFactory plus the same five providers that
        // clipsRepository() resolves: mapper, user, session, cache and identity.
        stateFactory = StateFactory(
            actionsFactory,
            clipsMapperProvider,
            userRepositoryProvider,
            sessionRepositoryProvider,
            cacheRepositoryProvider,
            identityStoreProvider,
            2
        )
        // pageStartFactory and pageEndFactory go into the four-argument PlayerFactory constructor,
        // which is not the five-argument one used for playerProvider.
        val pageStartFactory = PageFactory(stateFactory, 0)
        val pageEndFactory = PageFactory(stateFactory, 4)
        val playerFactory = PlayerFactory(deviceFactory, loggerProvider, pageStartFactory, pageEndFactory)
        // Every bundle field is assigned before the bundle reaches FeedScreenFactory, so that
        // factory receives a fully populated bundle.
        val feedBundle = ProviderBundle()
        feedBundle.deviceService = deviceServiceProvider
        feedBundle.sessionLogger = sessionLoggerProvider
        feedBundle.logger = loggerProvider
        feedBundle.storage = storageProvider
        feedBundle.adsPreferences = adsPreferencesFactory
        feedBundle.adsUsers = adsUsersFactory
        feedBundle.player = playerFactory
        feedScreenFactoryProvider = InstanceFactory.create(FeedScreenFactory(feedBundle))
        // Two separate StoryDependencies objects, this one and storyProgressDependencies, are
        // built from the same state and cache-repository providers. Both factories therefore reach
        // the same cached values.
        val storyDependencies = StoryDependencies(stateProvider, cacheRepositoryProvider)
        storyStateFactoryProvider = InstanceFactory.create(StoryStateFactory(storyDependencies))
        val storyPageComposite = CompositeFactory(deviceServiceProvider, stateProvider, loggerProvider, cacheRepositoryProvider, analyticsProvider, 14)
        storyPageFactoryProvider = InstanceFactory.create(StoryPageFactory(storyPageComposite))
        // Follows the same pattern as feedBundle: the holder is filled by property assignment
        // before StoryPreloadFactory receives it.
        val preloadHolder = ProviderHolder()
        preloadHolder.cacheRepository = cacheRepositoryProvider
        preloadHolder.state = stateProvider
        preloadHolder.videoPreloadService = videoPreloadServiceProvider
        storyPreloadFactoryProvider = InstanceFactory.create(StoryPreloadFactory(preloadHolder))
        val storyProgressDependencies = StoryDependencies(stateProvider, cacheRepositoryProvider)
        storyProgressFactoryProvider = InstanceFactory.create(StoryProgressFactory(storyProgressDependencies))
        val storyListDependencies = ListDependencies(analyticsProvider, stateProvider, cacheRepositoryProvider)
        storyListFactoryProvider = InstanceFactory.create(StoryListFactory(storyListDependencies))
        themeProvider = DoubleCheck.provider(Providers.asDaggerProvider(ThemeFactory.INSTANCE))
        eventsApiProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsFactory(retrofitProvider, 19)))
        usersEventsProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(UsersFactory(engagementProvider, eventsApiProvider, eventsProvider, loggerProvider, contextProvider, 3))
        )
        // clipsEngagementProvider, clipsFeedProvider and clipsHistoryProvider give ClipsFactory
        // identical inputs and differ only in the trailing integer. Each has its own DoubleCheck
        // cache, so their values are cached separately.
        clipsEngagementProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(ClipsFactory(sessionRepositoryProvider, engagementProvider, usersEventsProvider, 7))
        )
        queueProvider = DoubleCheck.provider(Providers.asDaggerProvider(QueueFactory.INSTANCE))
        DoubleCheck.provider(Providers.asDaggerProvider(ListFactory.INSTANCE))
        secondaryRatingsProvider = DoubleCheck.provider(Providers.asDaggerProvider(RatingsFactory.SECONDARY))
        val eventsAnalyticsProvider = DoubleCheck.provider(Providers.asDaggerProvider(AnalyticsFactory(eventsApiProvider, 4)))
        val pageLikeFactory = PageFactory(stateFactory, 3)
        val pageShareFactory = PageFactory(stateFactory, 2)
        val pageViewFactory = PageFactory(stateFactory, 1)
        interactionApiProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsFactory(retrofitProvider, 20)))
        // Takes the same three providers that interactionService() passes to InteractionRemote. It
        // reaches both FeedbackFactory objects through interactionEventsFactory.
        val interactionClipsFactory = ClipsFactory(interactionApiProvider, userAttributesProvider, sessionRepositoryProvider, 9)
        interactionStoreProvider = DoubleCheck.provider(Providers.asDaggerProvider(InteractionStoreFactory.INSTANCE))
        val interactionEngagementFactory = EngagementFactory(interactionStoreProvider, 17)
        val interactionEventsFactory = EventsFactory(interactionClipsFactory, interactionEngagementFactory, 16)
        val feedbackFactory = FeedbackFactory(interactionEventsFactory, 1)
        val feedbackSummaryFactory = FeedbackFactory(interactionEventsFactory, 0)
        // Receives the unwrapped page and feedback factories directly, so any caching of what they
        // produce is up to those factories. pageLikeFactory is also shared with configFactory.
        viewModelsFactory = ViewModelsFactory(
            eventsAnalyticsProvider,
            statusRepositoryProvider,
            loggerProvider,
            likeServiceProvider,
            sessionRepositoryProvider,
            pageLikeFactory,
            pageShareFactory,
            pageViewFactory,
            feedbackFactory,
            feedbackSummaryFactory,
            0
        )
        configFactory = ConfigFactory(sessionProvider, statusRepositoryProvider, pageLikeFactory, 11)
        DoubleCheck.provider(Providers.asDaggerProvider(ExtrasFactory(20)))
        videoProvider = DoubleCheck.provider(Providers.asDaggerProvider(VideoFactory.INSTANCE))
        configAdsProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsFactory(configProvider, 25)))
        val storageDefaultsProvider = DoubleCheck.provider(Providers.asDaggerProvider(NetworkDefaults.STORAGE))
        storageCacheProvider = DoubleCheck.provider(Providers.asDaggerProvider(CacheFactory(storageDefaultsProvider, loggerProvider, 10)))
        // Reuses NetworkFactory, the same class that builds retrofitProvider, with a different set
        // of providers and trailing integer.
        networkEventsProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(NetworkFactory(sessionRepositoryProvider, engagementProvider, usersEventsProvider, deviceSettingsProvider, 1))
        )
        widgetProvider = DoubleCheck.provider(Providers.asDaggerProvider(WidgetFactory.INSTANCE))
        primaryRatingsProvider = DoubleCheck.provider(Providers.asDaggerProvider(RatingsFactory.PRIMARY))
        TaskFactory(16)
        feedEmptyFactoryProvider = InstanceFactory.create(FeedEmptyFactory())
        storageMediaProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(StorageFactory(contextProvider, secondaryMediaSourceProvider, dataSourceFactoryProvider, 1))
        )
        remoteAdsProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsFactory(retrofitProvider, 21)))
        identityEngagementProvider = DoubleCheck.provider(Providers.asDaggerProvider(EngagementFactory(identityStoreProvider, 18)))
        eventsSessionProvider = DoubleCheck.provider(Providers.asDaggerProvider(CacheFactory(eventsApiProvider, sessionRepositoryProvider, 21)))
        DoubleCheck.provider(Providers.asDaggerProvider(AdsFactory(sharedSessionProvider, 26)))
        clipsFeedProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(ClipsFactory(sessionRepositoryProvider, engagementProvider, usersEventsProvider, 4))
        )
        remoteConfigProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsFactory(retrofitProvider, 22)))
        remoteClipsProvider = DoubleCheck.provider(Providers.asDaggerProvider(AdsFactory(retrofitProvider, 13)))
        sessionMediaProvider = DoubleCheck.provider(Providers.asDaggerProvider(SessionFactory(contextProvider, secondaryMediaSourceProvider, 1)))
        clipsHistoryProvider = DoubleCheck.provider(
            Providers.asDaggerProvider(ClipsFactory(sessionRepositoryProvider, engagementProvider, usersEventsProvider, 6))
        )
        sharingProvider = DoubleCheck.provider(Providers.asDaggerProvider(ShareFactory.INSTANCE))
    }

    /**
     * Builds a new InteractionService on each call. Its API, user attributes, session repository
     * and store come from DoubleCheck providers, so every returned service shares those objects.
     * Each cast throws ClassCastException if a provider yields another type.
     */
    fun interactionService(): InteractionService {
        return InteractionService(
            InteractionRemote(
                interactionApiProvider.get() as InteractionApi,
                userAttributesProvider.get() as StorytellerUserAttributes,
                sessionRepositoryProvider.get() as SessionRepository
            ),
            InteractionLocal(interactionStoreProvider.get() as InteractionStore)
        )
    }

    /**
     * Assembles a new ClipsRepository on each call from the cached Retrofit, mapper, user,
     * session, cache and identity providers. Only the ClipsApi and RemoteClipsSource are new each
     * time.
     */
    fun clipsRepository(): ClipsRepository {
        val retrofit = retrofitProvider.get() as Retrofit
        // Retrofit.create builds a ClipsApi implementation from the interface's annotations on
        // every call, rather than taking it from a cached provider.
        val clipsApi: ClipsApi = retrofit.create(ClipsApi::class.java)
        val remoteClipsSource = RemoteClipsSource(clipsApi)
        val clipsMapper = clipsMapperProvider.get() as ClipsResponseMapper
        val userRepository = userRepositoryProvider.get() as UserRepository
        val sessionRepository = sessionRepositoryProvider.get() as SessionRepository
        val cacheRepository = cacheRepositoryProvider.get() as CacheRepository
        val identityStore = identityStoreProvider.get() as IdentityStore
        return ClipsRepository(remoteClipsSource, clipsMapper, userRepository, sessionRepository, cacheRepository, identityStore)
    }
}
