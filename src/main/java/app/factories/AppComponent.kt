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
import di.CachingProvider
import di.InstanceProvider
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
import inject.ProviderAdapter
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

    /**
     * Fields are assigned in dependency order. Each factory takes providers created above it, so a
     * moved line must still come after everything it is given.
     */
    init {
        loggerProvider = CachingProvider.of(ProviderAdapter.adapt(LoggerFactory.INSTANCE))
        // Holds this while init is still running. It must not be resolved before construction
        // returns, because the fields assigned below are still unset.
        val componentProvider = DependencyProvider(this)
        configurationProvider = CachingProvider.of(ProviderAdapter.adapt(NetworkDefaults.CONFIGURATION))
        // The same factory class recurs with different trailing numbers and arguments; keep each
        // number together with the arguments it came with.
        settingsProvider = CachingProvider.of(ProviderAdapter.adapt(AdsFactory(configurationProvider, 18)))
        configProvider = CachingProvider.of(ProviderAdapter.adapt(ConfigFactory(loggerProvider, componentProvider, settingsProvider, 1)))
        clockProvider = CachingProvider.of(ProviderAdapter.adapt(ClockFactory.INSTANCE))
        // Wraps the context passed to the constructor; every DeviceFactory, SessionFactory and
        // StorageFactory below reads it from here.
        contextProvider = InstanceProvider.of(appContext)
        val deviceStorageProvider = CachingProvider.of(ProviderAdapter.adapt(DeviceFactory(contextProvider, 10)))
        dataSourceFactoryProvider = CachingProvider.of(ProviderAdapter.adapt(DeviceFactory(contextProvider, 9)))
        val mediaSettingsProvider = CachingProvider.of(ProviderAdapter.adapt(NetworkDefaults.MEDIA_SETTINGS))
        val mediaCacheProvider = CachingProvider.of(ProviderAdapter.adapt(CacheFactory(dataSourceFactoryProvider, mediaSettingsProvider, 9)))
        // Both media source providers share deviceStorageProvider. This one adds the media cache,
        // while the secondary one adds the plain data source factory.
        val mediaSourceProvider = CachingProvider.of(ProviderAdapter.adapt(CacheFactory(deviceStorageProvider, mediaCacheProvider, 7)))
        secondaryMediaSourceProvider = CachingProvider.of(ProviderAdapter.adapt(CacheFactory(deviceStorageProvider, dataSourceFactoryProvider, 8)))
        mainDispatcherProvider = CachingProvider.of(ProviderAdapter.adapt(NetworkDefaults.MAIN_DISPATCHER))
        mainScopeProvider = CachingProvider.of(ProviderAdapter.adapt(AdsFactory(mainDispatcherProvider, 17)))
        jsonProvider = CachingProvider.of(ProviderAdapter.adapt(NetworkDefaults.JSON))
        // Kept as a field so that sessionProvider, sharedSessionProvider and cachedSessionFactory
        // all wrap this one factory, each through its own wrapper.
        sessionFactory = SessionFactory(contextProvider, jsonProvider, 0)
        sessionProvider = CachingProvider.of(ProviderAdapter.adapt(sessionFactory))
        likeServiceProvider = CachingProvider.of(ProviderAdapter.adapt(ClipsDefaults.LIKE_SERVICE))
        shareServiceProvider = CachingProvider.of(ProviderAdapter.adapt(ClipsDefaults.SHARE_SERVICE))
        statusRepositoryProvider = CachingProvider.of(ProviderAdapter.adapt(ClipsFactory(sessionProvider, likeServiceProvider, shareServiceProvider, 0)))
        // The seven-argument ProviderFactory builds a VideoPreloadService, and its casts fix this
        // order: two media sources, then DataSourceFactory, CoroutineScope, Logger2, MediaSettings
        // and StatusRepository. So mainScopeProvider, loggerProvider and statusRepositoryProvider
        // must yield those types.
        videoPreloadServiceProvider = CachingProvider.of(
            ProviderAdapter.adapt(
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
        // Takes videoPreloadServiceProvider, so it has to stay below it.
        stateProvider = CachingProvider.of(
            ProviderAdapter.adapt(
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
        // A second wrapper over sessionFactory; most consumers below take this one rather than
        // sessionProvider.
        sharedSessionProvider = CachingProvider.of(ProviderAdapter.adapt(sessionFactory))
        val listDependencies = ListDependencies(clockProvider, stateProvider, sharedSessionProvider)
        listScreenFactoryProvider = InstanceProvider.of(ListScreenFactory(listDependencies))
        deviceFactory = DeviceFactory(contextProvider, 0)
        // deviceFactory is reached only through this wrapper and PlayerFactory, never through a
        // CachingProvider.
        val deviceWrapper = ProviderWrapper(deviceFactory)
        galleryFactoryProvider = InstanceProvider.of(GalleryFactory(deviceWrapper))
        val devicePreferencesProvider = CachingProvider.of(ProviderAdapter.adapt(DeviceFactory(contextProvider, 13)))
        // Used unwrapped by both PlayerFactory and EventsFactory, so both reach the device
        // preferences through this one object.
        val preferencesFactory = AdsFactory(devicePreferencesProvider, 14)
        deviceInfoProvider = CachingProvider.of(ProviderAdapter.adapt(DeviceFactory(contextProvider, 8)))
        val deviceNetworkProvider = CachingProvider.of(ProviderAdapter.adapt(DeviceFactory(contextProvider, 12)))
        val playerProvider = CachingProvider.of(
            ProviderAdapter.adapt(PlayerFactory(contextProvider, preferencesFactory, deviceInfoProvider, deviceNetworkProvider, 6))
        )
        val storagePlayerProvider = CachingProvider.of(
            ProviderAdapter.adapt(StorageFactory(contextProvider, statusRepositoryProvider, playerProvider, 2))
        )
        deviceServiceProvider = CachingProvider.of(
            ProviderAdapter.adapt(DeviceServiceFactory(contextProvider, storagePlayerProvider, videoPreloadServiceProvider, playerProvider, 0))
        )
        val serializationProvider = CachingProvider.of(ProviderAdapter.adapt(SerializationFactory.INSTANCE))
        engagementProvider = CachingProvider.of(ProviderAdapter.adapt(EngagementFactory(serializationProvider, 19)))
        analyticsProvider = CachingProvider.of(ProviderAdapter.adapt(AnalyticsFactory(sharedSessionProvider, 9)))
        val feedListDependencies = ListDependencies(engagementProvider, clockProvider, analyticsProvider)
        feedListFactoryProvider = InstanceProvider.of(FeedListFactory(feedListDependencies))
        adsSessionProvider = CachingProvider.of(ProviderAdapter.adapt(AdsFactory(sharedSessionProvider, 11)))
        loggerAnalyticsProvider = CachingProvider.of(ProviderAdapter.adapt(AnalyticsFactory(loggerProvider, 8)))
        sessionAnalyticsProvider = CachingProvider.of(ProviderAdapter.adapt(SessionFactory(contextProvider, analyticsProvider, 2)))
        deviceSettingsProvider = CachingProvider.of(ProviderAdapter.adapt(DeviceFactory(contextProvider, 11)))
        clipsSessionProvider = CachingProvider.of(
            ProviderAdapter.adapt(ClipsFactory(sharedSessionProvider, loggerProvider, deviceSettingsProvider, 8))
        )
        eventsProvider = CachingProvider.of(ProviderAdapter.adapt(EventsFactory(preferencesFactory, clipsSessionProvider, 4)))
        // Many providers below, and clipsRepository(), build on retrofitProvider. It needs the
        // session, events, JSON and scope providers above it first.
        retrofitProvider = CachingProvider.of(
            ProviderAdapter.adapt(NetworkFactory(sharedSessionProvider, eventsProvider, jsonProvider, mainScopeProvider, 0))
        )
        adsApiProvider = CachingProvider.of(ProviderAdapter.adapt(AdsFactory(retrofitProvider, 15)))
        engagementApiProvider = CachingProvider.of(ProviderAdapter.adapt(EngagementFactory(adsApiProvider, 20)))
        val deviceAccountProvider = CachingProvider.of(ProviderAdapter.adapt(DeviceFactory(contextProvider, 2)))
        identityStoreProvider = CachingProvider.of(ProviderAdapter.adapt(DeviceFactory(contextProvider, 1)))
        val adsRemoteProvider = CachingProvider.of(ProviderAdapter.adapt(AdsFactory(retrofitProvider, 16)))
        clipStateProvider = CachingProvider.of(ProviderAdapter.adapt(ClipsDefaults.CLIP_STATE))
        // Kept as a field and handed unwrapped to SessionManagerFactory; it needs
        // statusRepositoryProvider and clipStateProvider from above.
        syncFactory = SyncFactory(sharedSessionProvider, statusRepositoryProvider, clipStateProvider, shareServiceProvider, likeServiceProvider, 1)
        trackingProvider = CachingProvider.of(ProviderAdapter.adapt(TrackingFactory.INSTANCE))
        // Needs syncFactory and trackingProvider, so both are assigned first.
        sessionRepositoryProvider = CachingProvider.of(
            ProviderAdapter.adapt(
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
        val cacheSessionProvider = CachingProvider.of(ProviderAdapter.adapt(CacheFactory(adsRemoteProvider, sessionRepositoryProvider, 0)))
        // Wraps the factory itself, not an adapted one, and only cacheRepositoryProvider uses it.
        val cachedSessionFactory = CachingProvider.from(sessionFactory)
        cacheRepositoryProvider = CachingProvider.of(ProviderAdapter.adapt(CacheFactory(cacheSessionProvider, cachedSessionFactory, 1)))
        clipsMapperProvider = CachingProvider.of(ProviderAdapter.adapt(AdsFactory(trackingProvider, 10)))
        val usersApiFactory = AdsFactory(retrofitProvider, 12)
        // Shared by userRepositoryProvider and stateFactory, so both build on the same users API
        // factory.
        val actionsFactory = ActionsFactory(usersApiFactory, 4)
        userRepositoryProvider = CachingProvider.of(
            ProviderAdapter.adapt(
                UsersFactory(deviceAccountProvider, identityStoreProvider, cacheRepositoryProvider, clipsMapperProvider, actionsFactory, 0)
            )
        )
        // Must yield StorytellerUserAttributes, because interactionService() casts it to that
        // type.
        userAttributesProvider = CachingProvider.of(ProviderAdapter.adapt(CacheFactory(userRepositoryProvider, mainScopeProvider, 11)))
        userClipsProvider = CachingProvider.of(
            ProviderAdapter.adapt(ClipsFactory(adsApiProvider, userAttributesProvider, sessionRepositoryProvider, 10))
        )
        val sessionLoggerProvider = CachingProvider.of(ProviderAdapter.adapt(SessionFactory(contextProvider, loggerProvider, 3)))
        storageProvider = CachingProvider.of(ProviderAdapter.adapt(StorageFactory(contextProvider, eventsProvider, loggerProvider, 0)))
        val adsPreferencesFactory = AdsFactory(sharedSessionProvider, 24)
        adsUsersFactory = AdsFactory(sharedSessionProvider, 23)
        // Kept unwrapped; all five PageFactory instances below build on it.
        stateFactory = StateFactory(
            actionsFactory,
            clipsMapperProvider,
            userRepositoryProvider,
            sessionRepositoryProvider,
            cacheRepositoryProvider,
            identityStoreProvider,
            2
        )
        val pageStartFactory = PageFactory(stateFactory, 0)
        val pageEndFactory = PageFactory(stateFactory, 4)
        val playerFactory = PlayerFactory(deviceFactory, loggerProvider, pageStartFactory, pageEndFactory)
        // Filled slot by slot before FeedScreenFactory receives it; a new slot needs its own
        // assignment here.
        val feedBundle = ProviderBundle()
        feedBundle.deviceService = deviceServiceProvider
        feedBundle.sessionLogger = sessionLoggerProvider
        feedBundle.logger = loggerProvider
        feedBundle.storage = storageProvider
        feedBundle.adsPreferences = adsPreferencesFactory
        feedBundle.adsUsers = adsUsersFactory
        feedBundle.player = playerFactory
        feedScreenFactoryProvider = InstanceProvider.of(FeedScreenFactory(feedBundle))
        // The state and progress factories each get their own StoryDependencies, even though the
        // arguments match.
        val storyDependencies = StoryDependencies(stateProvider, cacheRepositoryProvider)
        storyStateFactoryProvider = InstanceProvider.of(StoryStateFactory(storyDependencies))
        val storyPageComposite = CompositeFactory(deviceServiceProvider, stateProvider, loggerProvider, cacheRepositoryProvider, analyticsProvider, 14)
        storyPageFactoryProvider = InstanceProvider.of(StoryPageFactory(storyPageComposite))
        // All three slots are set before StoryPreloadFactory receives the holder.
        val preloadHolder = ProviderHolder()
        preloadHolder.cacheRepository = cacheRepositoryProvider
        preloadHolder.state = stateProvider
        preloadHolder.videoPreloadService = videoPreloadServiceProvider
        storyPreloadFactoryProvider = InstanceProvider.of(StoryPreloadFactory(preloadHolder))
        val storyProgressDependencies = StoryDependencies(stateProvider, cacheRepositoryProvider)
        storyProgressFactoryProvider = InstanceProvider.of(StoryProgressFactory(storyProgressDependencies))
        val storyListDependencies = ListDependencies(analyticsProvider, stateProvider, cacheRepositoryProvider)
        storyListFactoryProvider = InstanceProvider.of(StoryListFactory(storyListDependencies))
        themeProvider = CachingProvider.of(ProviderAdapter.adapt(ThemeFactory.INSTANCE))
        eventsApiProvider = CachingProvider.of(ProviderAdapter.adapt(AdsFactory(retrofitProvider, 19)))
        usersEventsProvider = CachingProvider.of(
            ProviderAdapter.adapt(UsersFactory(engagementProvider, eventsApiProvider, eventsProvider, loggerProvider, contextProvider, 3))
        )
        clipsEngagementProvider = CachingProvider.of(
            ProviderAdapter.adapt(ClipsFactory(sessionRepositoryProvider, engagementProvider, usersEventsProvider, 7))
        )
        queueProvider = CachingProvider.of(ProviderAdapter.adapt(QueueFactory.INSTANCE))
        CachingProvider.of(ProviderAdapter.adapt(ListFactory.INSTANCE))
        secondaryRatingsProvider = CachingProvider.of(ProviderAdapter.adapt(RatingsFactory.SECONDARY))
        val eventsAnalyticsProvider = CachingProvider.of(ProviderAdapter.adapt(AnalyticsFactory(eventsApiProvider, 4)))
        // pageLikeFactory also goes to configFactory below, so both share one PageFactory.
        val pageLikeFactory = PageFactory(stateFactory, 3)
        val pageShareFactory = PageFactory(stateFactory, 2)
        val pageViewFactory = PageFactory(stateFactory, 1)
        interactionApiProvider = CachingProvider.of(ProviderAdapter.adapt(AdsFactory(retrofitProvider, 20)))
        val interactionClipsFactory = ClipsFactory(interactionApiProvider, userAttributesProvider, sessionRepositoryProvider, 9)
        interactionStoreProvider = CachingProvider.of(ProviderAdapter.adapt(InteractionStoreFactory.INSTANCE))
        val interactionEngagementFactory = EngagementFactory(interactionStoreProvider, 17)
        val interactionEventsFactory = EventsFactory(interactionClipsFactory, interactionEngagementFactory, 16)
        val feedbackFactory = FeedbackFactory(interactionEventsFactory, 1)
        val feedbackSummaryFactory = FeedbackFactory(interactionEventsFactory, 0)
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
        CachingProvider.of(ProviderAdapter.adapt(ExtrasFactory(20)))
        videoProvider = CachingProvider.of(ProviderAdapter.adapt(VideoFactory.INSTANCE))
        configAdsProvider = CachingProvider.of(ProviderAdapter.adapt(AdsFactory(configProvider, 25)))
        val storageDefaultsProvider = CachingProvider.of(ProviderAdapter.adapt(NetworkDefaults.STORAGE))
        storageCacheProvider = CachingProvider.of(ProviderAdapter.adapt(CacheFactory(storageDefaultsProvider, loggerProvider, 10)))
        networkEventsProvider = CachingProvider.of(
            ProviderAdapter.adapt(NetworkFactory(sessionRepositoryProvider, engagementProvider, usersEventsProvider, deviceSettingsProvider, 1))
        )
        widgetProvider = CachingProvider.of(ProviderAdapter.adapt(WidgetFactory.INSTANCE))
        primaryRatingsProvider = CachingProvider.of(ProviderAdapter.adapt(RatingsFactory.PRIMARY))
        TaskFactory(16)
        feedEmptyFactoryProvider = InstanceProvider.of(FeedEmptyFactory())
        storageMediaProvider = CachingProvider.of(
            ProviderAdapter.adapt(StorageFactory(contextProvider, secondaryMediaSourceProvider, dataSourceFactoryProvider, 1))
        )
        remoteAdsProvider = CachingProvider.of(ProviderAdapter.adapt(AdsFactory(retrofitProvider, 21)))
        identityEngagementProvider = CachingProvider.of(ProviderAdapter.adapt(EngagementFactory(identityStoreProvider, 18)))
        eventsSessionProvider = CachingProvider.of(ProviderAdapter.adapt(CacheFactory(eventsApiProvider, sessionRepositoryProvider, 21)))
        CachingProvider.of(ProviderAdapter.adapt(AdsFactory(sharedSessionProvider, 26)))
        // Same arguments as clipsEngagementProvider and clipsHistoryProvider; only the trailing
        // number sets them apart.
        clipsFeedProvider = CachingProvider.of(
            ProviderAdapter.adapt(ClipsFactory(sessionRepositoryProvider, engagementProvider, usersEventsProvider, 4))
        )
        remoteConfigProvider = CachingProvider.of(ProviderAdapter.adapt(AdsFactory(retrofitProvider, 22)))
        remoteClipsProvider = CachingProvider.of(ProviderAdapter.adapt(AdsFactory(retrofitProvider, 13)))
        sessionMediaProvider = CachingProvider.of(ProviderAdapter.adapt(SessionFactory(contextProvider, secondaryMediaSourceProvider, 1)))
        clipsHistoryProvider = CachingProvider.of(
            ProviderAdapter.adapt(ClipsFactory(sessionRepositoryProvider, engagementProvider, usersEventsProvider, 6))
        )
        sharingProvider = CachingProvider.of(ProviderAdapter.adapt(ShareFactory.INSTANCE))
    }

    /**
     * Builds a new InteractionService on every call and resolves the providers only now. Each
     * provider must yield the cast type, or this throws ClassCastException.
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
     * Builds a new ClipsRepository on each call; only what the providers return can be shared
     * between calls.
     */
    fun clipsRepository(): ClipsRepository {
        val retrofit = retrofitProvider.get() as Retrofit
        // Retrofit generates a fresh ClipsApi implementation on each call.
        val clipsApi: ClipsApi = retrofit.create(ClipsApi::class.java)
        val remoteClipsSource = RemoteClipsSource(clipsApi)
        // clipsMapperProvider is the AdsFactory over trackingProvider and must yield a
        // ClipsResponseMapper.
        val clipsMapper = clipsMapperProvider.get() as ClipsResponseMapper
        val userRepository = userRepositoryProvider.get() as UserRepository
        val sessionRepository = sessionRepositoryProvider.get() as SessionRepository
        val cacheRepository = cacheRepositoryProvider.get() as CacheRepository
        val identityStore = identityStoreProvider.get() as IdentityStore
        return ClipsRepository(remoteClipsSource, clipsMapper, userRepository, sessionRepository, cacheRepository, identityStore)
    }
}
