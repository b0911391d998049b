package di

import home.HomeRepository
import homeapi.HomeApi
import analytics.ISDKInitializationAnalyticsUseCases
import analytics.SDKInitializationAnalyticsUseCases
import android.content.Context
import app.ads.usecase.AdsCleaner
import app.clip.remote.ClipApi
import app.clip.feed.BraneTraRepository
import app.clips.data.ClipsRepository
import app.clips.repo.ClipRepositoryImpl
import app.clips.repo.ClipsPrefsDataSource
import app.clips.source.ClipInMemoryDataSource
import app.clips.source.ClipRemoteDataSource
import dispatcher.ActionManager as ClipsDispatchers
import app.ads.usecase.BetweenPagesAdsChecker
import app.ads.usecase.GamRepositoryHolder
import app.ads.usecase.GetInitialPageUseCase
import app.ads.usecase.MarkPageAsReadHolder
import app.ads.usecase.NoAdUseCase
import app.ads.usecase.PageAdUseCase
import app.ads.usecase.PagesAdsMergeHolder
import app.ads.usecase.RemoveNativeAdPageUseCase
import app.ads.usecase.StoriesAdsMergeHolder
import app.ads.usecase.StoryAdTracker
import app.ads.usecase.StoryAdUseCase
import app.ads.usecase.StoryAdsCounterFactory
import app.ads.usecase.StoryAdsFilter
import app.ads.usecase.StoryAdsLoaderFactory
import app.ads.usecase.StoryAdsRepoHolderB
import app.ads.usecase.StoryAdsRepoHolderH
import app.ads.usecase.StoryAdsRepositoryHolder
import app.ads.usecase.StoryAdsStateFactory
import app.ads.usecase.StoryAdsSyncFactory
import app.ads2.AdsBetweenLoader
import app.ads2.EmptyState
import app.ads2.StorytellerDataSource
import app.ads2.StoryNavigator
import app.ads2.TextState
import app.interactions.StoriesViewModel
import app.stories.LikedStoriesFetcher
import app.stories.NativeSsoActions
import app.stories.SeenStoriesFetcher
import app.stories.StoriesRepository
import remote.story.StoryRemoteRepository
import app.ads.usecase.OrderStoriesInTheListUseCase
import app.ads2.ScopeManager
import app.ads2.StoriesDataModel
import app.ads2.StorytellerAdsRepository
import app.factories.ScopeHolder
import app.interactions.UserActivityReporterImpl
import app.interactions.ClipActivityTracker
import app.pelriria.DelegatingDataSourceManager
import app.storyteller.interactions.LikeStatusHolder
import app.storyteller.interactions.QuizAnswerTracker
import app.storyteller.interactions.StoryAnalyticsTracker
import app.storyteller.interactions.VotesStatusHolder
import app.ads2.StorytellerController
import app.di2.FetchEventEmitter
import app.storyteller.ads.StorytellerAdRemoteDataSource
import app.storyteller.ads.StorytellerDelegateProvider
import app.storyteller.interactions.InteractionServiceHolder
import app.storyteller.interactions.PageReadTracker
import app.storyteller.interactions.ShareStatusHolder
import app.attributes.AttributesRepositoryImpl
import app.cards.CacheStorage
import app.cards.CacheStorageHolder
import app.cards.CardApiService
import app.cards.CardCollectionMapper
import app.cards.CardFetcher
import app.clips2.ClipIdCacheWriter
import app.stories.UserActivityLoader
import app.storyteller.interactions.UserActivitySyncer
import cards2.RepositoryHolder
import cards2.ServiceHolder
import clipcache.ClipCacheService
import clips.StoryLinkService
import app.debugoverlay.DebugConsoleController
import app.di5.Dependencies
import app.pager.StoryAudioFocusManager
import app.di2.ClipUserAttributes
import app.di2.DependencyProvider
import app.di2.EventFlow
import app.di2.ImageCacheConfig
import app.di2.LoadingManager
import app.remote.BottomSheetApi
import androidx.media3.common.C
import androidx.media3.common.PriorityTaskManager
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.PriorityDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import apiservice.AuthorizedApiService
import coil.ImageLoader
import coil.disk.DiskCache
import customviews.StorytellerPlayerImpl
import interactions.InteractionsDaemon
import video.preload.ImagePreloader
import video.preload.VideoPreloadService
import app.network3.ApiKeyInterceptor
import app.services.StorytellerLifecycleOwner
import app.settings.SettingsRepository
import app.settings.SettingsRepositoryImpl
import app.storyteller.SearchApiHolder
import app.storyteller.SearchAuthorizedApiService
import app.storyteller.SearchDependencies
import app.storyteller.ads.AdCacheSource
import app.storyteller.gam.AdContextHolder
import attributes.UserAttributes
import cacheholder.ClipCacheHolder
import app.stories.ClipPreferences
import app.stories.InMemoryUserStatusStore
import app.stories.PlaybackState
import clipcache.ClipCache
import coil.memory.MemoryCache
import com.torsano.Storyteller
import com.torsano.remote.common.adapters.ApiResponseCallAdapterFactory
import com.torsano.remote.common.adapters.OperationResultCallAdapterFactory
import com.torsano.ui.util.PlatformType
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import initialization.StorytellerInitializer
import interactionservice.InteractionServiceImpl
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import logging.LoggingService
import mute.GlobalMuteStateManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.Retrofit
import storyteller.prefs.PrefsService
import storyteller.prefs.StorytellerDependencies
import storyteller.settingsapi.SettingsAuthorizedApiService
import ui.theme.ThemeHolder
import userdata.UserAttributesDataStore
import userdata.UserManager

/**
 * The SDK's service locator: one per process, made from the application context when the SDK
 * starts (StorytellerContentProvider). Each service is built on its first get() and kept.
 */
class DependencyGraph private constructor(val context: Context) : Dependencies, Cloneable {
    val json: Json = Json { ignoreUnknownKeys = true }

    /** The SDK's context-made dependencies (app.di2.DependencyProvider, by index). */
    private val contextProvider = InstanceFactory.create(context)

    val loggingService: Provider<LoggingService> = DoubleCheck.provider(Provider { LoggingService() })

    val prefsService: Provider<PrefsService> = DoubleCheck.provider(Provider { PrefsService(context, json) })

    val apiKeyInterceptor: Provider<ApiKeyInterceptor> = DoubleCheck.provider(Provider {
        ApiKeyInterceptor(prefsService.get(), loggingService.get(), DependencyProvider(contextProvider, 11).get() as PlatformType)
    })

    val memoryCacheProvider: Provider<MemoryCache> =
        DoubleCheck.provider(Provider { DependencyProvider(contextProvider, 8).get() as MemoryCache })

    val braneTraCacheStorage: Provider<ClipCache> = DoubleCheck.provider(Provider { ClipCache() })

    val interactionService: Provider<InteractionServiceImpl> = DoubleCheck.provider(Provider { InteractionServiceImpl() })

    internal val clipLikeService = DoubleCheck.provider(Provider { ClipPreferences() })

    internal val clipShareService = DoubleCheck.provider(Provider { PlaybackState() })

    /** The user's read, like and share statuses. */
    val userStatusService: Provider<InMemoryUserStatusStore> = DoubleCheck.provider(Provider {
        InMemoryUserStatusStore(prefsService.get(), clipLikeService.get(), clipShareService.get())
    })

    val globalMuteStateManager: Provider<GlobalMuteStateManager> =
        DoubleCheck.provider(Provider { GlobalMuteStateManager(prefsService.get()) })

    private val userDataStore = DoubleCheck.provider(Provider { UserAttributesDataStore(context) })

    private val followedCategoriesStore =
        DoubleCheck.provider(Provider { DependencyProvider(contextProvider, 1).get() as ClipUserAttributes })

    /** The stores of the current user, which Storyteller.setUser clears when the user changes. */
    val userManager: Provider<UserManager> = DoubleCheck.provider(Provider {
        UserManager(
            prefsService.get(), userDataStore.get(), followedCategoriesStore.get(), interactionService.get(),
            userStatusService.get(), braneTraCacheStorage.get(), globalMuteStateManager.get()
        )
    })

    val storytellerInitializer: Provider<StorytellerInitializer> = DoubleCheck.provider(Provider {
        StorytellerInitializer(StorytellerLifecycleOwner.INSTANCE, loggingService.get())
    })

    val ioCoroutineScope: Provider<CoroutineScope> =
        DoubleCheck.provider(Provider { CoroutineScope(SupervisorJob() + Dispatchers.IO) })

    val mainImmediateCoroutineScope: Provider<CoroutineScope> =
        DoubleCheck.provider(Provider { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) })

    /** The ad modules that the app hands to Storyteller.modules; GAM ads are asked from them. */
    val fullScreenPlayerService: Provider<AdCacheSource> = DoubleCheck.provider(Provider { AdCacheSource() })

    /** Opens the story player for Storyteller's open calls. */
    val fullScreenPlayerDataSource: Provider<StorytellerController> =
        DoubleCheck.provider(Provider { StorytellerController() })

    val sdkAnalyticsUseCases: Provider<ISDKInitializationAnalyticsUseCases> = DoubleCheck.provider(Provider {
        SDKInitializationAnalyticsUseCases({ Storyteller.getStorytellerDelegate() }, { Storyteller.enabledOnUserActivityOccurred.get() })
    })

    /** The SDK's API client: server from the system property storyteller.server, else the API's own host. */
    val retrofit: Provider<Retrofit> = DoubleCheck.provider(Provider {
        Retrofit.Builder()
            .baseUrl(System.getProperty("storyteller.server") ?: "https://${ApiKeyInterceptor.API_HOST}/")
            .client(OkHttpClient.Builder().addInterceptor(apiKeyInterceptor.get()).build())
            .addCallAdapterFactory(ApiResponseCallAdapterFactory(ioCoroutineScope.get()))
            .addCallAdapterFactory(OperationResultCallAdapterFactory())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    })

    private val authorizedApiService =
        DoubleCheck.provider(Provider { retrofit.get().create(AuthorizedApiService::class.java) })

    /** The current user's stores, as the settings request reads them. */
    val storytellerDependencies: Provider<StorytellerDependencies> = DoubleCheck.provider(Provider {
        StorytellerDependencies(
            prefsService.get(), userDataStore.get(), followedCategoriesStore.get(), interactionService.get(), null,
            braneTraCacheStorage.get(), globalMuteStateManager.get()
        )
    })

    /** The settings fetched at initialization (Storyteller.initialize), kept and saved. */
    val settingsService: Provider<SettingsRepositoryImpl> = DoubleCheck.provider(Provider {
        SettingsRepositoryImpl(
            SettingsRepository(retrofit.get().create(SettingsAuthorizedApiService::class.java), storytellerDependencies.get()),
            prefsService.get()
        )
    })

    /** The theme and list style that the story player is shown in. */
    val themeHolder: Provider<ThemeHolder> = DoubleCheck.provider(Provider { ThemeHolder() })

    /** The SDK home's rows (StorytellerHome): the home endpoint of the SDK's API. */
    val homeRepository: Provider<HomeRepository> =
        DoubleCheck.provider(Provider { HomeRepository(retrofit.get().create(HomeApi::class.java)) })

    /** The ad context that the app supplies, awaited by the ad fetchers. */
    val adContextHolder: Provider<AdContextHolder> = DoubleCheck.provider(Provider { AdContextHolder(loggingService.get()) })

    val debugConsoleController: Provider<DebugConsoleController> =
        DoubleCheck.provider(Provider { DebugConsoleController(prefsService.get()) })

    val storyAudioFocusManager: Provider<StoryAudioFocusManager> =
        DoubleCheck.provider(Provider { StoryAudioFocusManager(context, globalMuteStateManager.get()) })

    /** The story pager's events, shared by the data source (its list callbacks) and the pager's view model. */
    val eventFlow: Provider<EventFlow> = DoubleCheck.provider(Provider { EventFlow(mainImmediateCoroutineScope.get()) })

    val bottomSheetApi: Provider<BottomSheetApi> =
        DoubleCheck.provider(Provider { retrofit.get().create(BottomSheetApi::class.java) })

    /** Sends the queued user activities and tracking pixels: its threads start as it is made (once per daemon). */
    val interactionsDaemon: Provider<InteractionsDaemon> = DoubleCheck.provider(Provider {
        InteractionsDaemon(
            interactionService.get(), authorizedApiService.get(), OkHttpClient(), loggingService.get(), context
        ).apply { start() }
    })

    /** Media3's task manager: the player's loads go before the preloads. */
    private val priorityTaskManager = DoubleCheck.provider(Provider { PriorityTaskManager() })

    private val httpDataSourceFactory =
        DoubleCheck.provider(Provider { DependencyProvider(contextProvider, 9).get() as DefaultHttpDataSource.Factory })

    private val videoCache = DoubleCheck.provider(Provider { DependencyProvider(contextProvider, 10).get() as SimpleCache })

    /** Video through the cache (blocking on it, ignoring it on errors): preloads at download priority. */
    private val downloadCacheFactory = DoubleCheck.provider(Provider {
        CacheDataSource.Factory().setCache(videoCache.get()).setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR).setUpstreamDataSourceFactory(
            PriorityDataSource.Factory(httpDataSourceFactory.get(), priorityTaskManager.get(), C.PRIORITY_DOWNLOAD)
        )
    })

    internal val playbackCacheFactory = DoubleCheck.provider(Provider {
        CacheDataSource.Factory().setCache(videoCache.get()).setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR).setUpstreamDataSourceFactory(httpDataSourceFactory.get())
    })

    private val videoPreloadService = DoubleCheck.provider(Provider {
        VideoPreloadService(
            downloadCacheFactory.get(), playbackCacheFactory.get(), httpDataSourceFactory.get(), ioCoroutineScope.get(),
            loggingService.get(), priorityTaskManager.get(), userStatusService.get()
        )
    })

    private val imageLoader = DoubleCheck.provider(Provider {
        ImageLoader.Builder(context).memoryCache(memoryCacheProvider.get())
            .diskCache(DependencyProvider(contextProvider, 12).get() as DiskCache).build()
    })

    /** Preloads the stories' images and videos. */
    val loadingManager: Provider<LoadingManager> = DoubleCheck.provider(Provider {
        LoadingManager(
            context, ImagePreloader(context, userStatusService.get(), ImageCacheConfig(0), imageLoader.get()),
            videoPreloadService.get(), null, imageLoader.get()
        )
    })

    /** The stories' video player. */
    val storyPlayer: Provider<StorytellerPlayerImpl> = DoubleCheck.provider(Provider {
        StorytellerPlayerImpl(
            context, loggingService.get(), videoPreloadService.get(), priorityTaskManager.get(), playbackCacheFactory.get(),
            ioCoroutineScope.get()
        )
    })

    /** The ads repository that every page/story ad use case and the pager's view model share. */
    val storyAdsRepository: Provider<StorytellerAdsRepository> = DoubleCheck.provider(Provider {
        StorytellerAdsRepository(
            adContextHolder.get(), ioCoroutineScope.get(),
            StorytellerAdRemoteDataSource(authorizedApiService.get(), storytellerDependencies.get()),
            StorytellerDelegateProvider(), fullScreenPlayerService.get(), loggingService.get()
        )
    })

    /** Stories loading events: StoriesRepository emits them, StorytellerDataSource collects them (a scope's own, see forScope). */
    private lateinit var fetchEventEmitter: Provider<FetchEventEmitter>

    private val pageReadTracker = DoubleCheck.provider(Provider {
        PageReadTracker(InteractionServiceHolder(interactionService.get()), loggingService.get(), ShareStatusHolder(userStatusService.get()))
    })

    /** The clips repository (clip counts, the clips feed) that the SDK's controller reads. */
    val repositoryFactory: Provider<ClipsRepository> = DoubleCheck.provider(Provider {
        ClipRepositoryImpl(
            ClipRemoteDataSource(retrofit.get().create(ClipApi::class.java), userAttributeRepository.get(), storytellerDependencies.get(), braneTraCacheStorage.get()),
            ClipInMemoryDataSource(settingsService.get()), ClipsPrefsDataSource(), StorytellerDelegateProvider(),
            loggingService.get(), fetchEventEmitter.get(), Dispatchers.IO, ClipsDispatchers(), context, userStatusService.get(), retrofit.get().create(app.clip.remote.DownloadApi::class.java)
        )
    })

    /** The user's attributes and followed categories (Storyteller.user). */
    val userAttributeRepository: Provider<UserAttributes> = DoubleCheck.provider(Provider {
        UserAttributes(
            AttributesRepositoryImpl(
                userDataStore.get(), settingsService.get(), ClipCacheHolder(braneTraCacheStorage.get()), followedCategoriesStore.get()
            ),
            ioCoroutineScope.get()
        )
    })

    private val searchApiService = DoubleCheck.provider(Provider { retrofit.get().create(SearchAuthorizedApiService::class.java) })

    val searchApiHolder: Provider<SearchApiHolder> = DoubleCheck.provider(Provider { SearchApiHolder(searchApiService.get()) })

    /** What the search asks with: the API, the user's attributes and stores. */
    val searchDependencies: Provider<SearchDependencies> = DoubleCheck.provider(Provider {
        SearchDependencies(searchApiService.get(), userAttributeRepository.get(), storytellerDependencies.get())
    })

    /** The liked clips that the clip screens and the user-activity sync write. */
    internal val clipIdCacheWriter = DoubleCheck.provider(Provider { ClipIdCacheWriter() })

    /** The cards: fetched for the user, with the seen and tapped ones kept in memory. */
    private val cardCollectionMapper = DoubleCheck.provider(Provider {
        CardCollectionMapper(
            CardFetcher(retrofit.get().create(CardApiService::class.java), userAttributeRepository.get(), storytellerDependencies.get()),
            CacheStorageHolder(CacheStorage())
        )
    })

    /** Loads the user's activity from the server into the local stores (Storyteller.initialize). */
    val saveUserActivityStatusUseCase: Provider<UserActivitySyncer> = DoubleCheck.provider(Provider {
        UserActivitySyncer(
            UserActivityLoader(authorizedApiService.get()), userStatusService.get(), loggingService.get(),
            clipLikeService.get(), storytellerDependencies.get(), clipShareService.get(), clipIdCacheWriter.get(),
            StoryLinkService(ClipCacheService(ClipCacheHolder(braneTraCacheStorage.get()))),
            ServiceHolder(cardCollectionMapper.get()), RepositoryHolder(cardCollectionMapper.get())
        )
    })

    /** The story scopes that the lists and the player hold: the default scope is this graph, each other scope its copy (forScope). */
    val datasourceManager: Provider<ScopeManager> = DoubleCheck.provider(Provider {
        ScopeManager(loggingService.get(), ScopeHolder(this), ioCoroutineScope.get())
    })

    /** The story scopes as the search screen's config reads them. */
    val delegatingDataSourceManager: Provider<DelegatingDataSourceManager> = DoubleCheck.provider(Provider {
        DelegatingDataSourceManager(datasourceManager.get())
    })

    /** Hands the user's activities to the app's delegate and queues them for the server. */
    val userActivityReporter: Provider<UserActivityReporterImpl> = DoubleCheck.provider(Provider {
        UserActivityReporterImpl(interactionService.get(), storytellerDependencies.get(), interactionsDaemon.get())
    })

    /** The clips' analytics: the clip screens log through it, ClipHostActivity creates it before its screen. */
    val clipsAnalyticsContainer: Provider<ClipActivityTracker> = DoubleCheck.provider(Provider {
        ClipActivityTracker(interactionService.get(), storytellerDependencies.get(), interactionsDaemon.get())
    })

    /** A clip feed repository over the SDK's clip API and the clip cache (the clip screens' factories ask for one). */
    fun createApiRepository(): BraneTraRepository = BraneTraRepository(
        retrofit.get().create(ClipApi::class.java), ClipCacheHolder(braneTraCacheStorage.get()), userAttributeRepository.get(),
        storytellerDependencies.get(), settingsService.get(), followedCategoriesStore.get()
    )

    /** The stories and pages on show, their read state, polls and quizzes. */
    lateinit var downloadManager: Provider<StoriesDataModel>
        private set

    /** The stories' data source: what the lists and the player show, with the ads between stories and pages. */
    lateinit var apiService: Provider<StorytellerDataSource>
        private set

    /** The player's analytics: the reason the stories were opened. */
    lateinit var onboardingProvider: Provider<StoriesViewModel>
        private set

    init {
        storiesProviders()
    }

    /**
     * A story list's scope (ScopeManager): this graph's services, with the scope's own stories: its loading events,
     * data model, data source (and repository) and analytics, so each list keeps the stories it loaded.
     */
    fun forScope(): DependencyGraph = (clone() as DependencyGraph).apply { storiesProviders() }

    /** Makes this graph's own stories providers (at construction, and on a scope's copy). */
    private fun storiesProviders() {
        fetchEventEmitter = DoubleCheck.provider(Provider { FetchEventEmitter() })

        downloadManager = DoubleCheck.provider(Provider {
            StoriesDataModel(
                loadingManager.get(), pageReadTracker.get(), GetInitialPageUseCase(), OrderStoriesInTheListUseCase(),
                StoryAnalyticsTracker(VotesStatusHolder(userStatusService.get()), userActivityReporter.get()),
                QuizAnswerTracker(LikeStatusHolder(userStatusService.get()), userActivityReporter.get()),
                datasourceManager.get(), mainImmediateCoroutineScope.get(), loggingService.get(), globalMuteStateManager.get()
            )
        })

        apiService = DoubleCheck.provider(Provider {
            val repository = storyAdsRepository.get()
            val model = downloadManager.get()
            val settings = settingsService.get()
            val pageAdsChecker = BetweenPagesAdsChecker(repository, model, settings, TextState())
            val pageAds = PageAdUseCase(settings, NoAdUseCase(), StoryAdsLoaderFactory(repository), pageAdsChecker,
                StoryAdsRepoHolderH(repository), GamRepositoryHolder(fullScreenPlayerService.get()), StoryAdsStateFactory(repository))
            val storyAds = StoryAdUseCase(settings, NoAdUseCase(), StoryAdsCounterFactory(repository), StoryAdsFilter(repository),
                StoryAdsRepoHolderB(repository), GamRepositoryHolder(fullScreenPlayerService.get()), StoryAdsSyncFactory(repository))
            val stories = StoriesRepository(
                loggingService.get(), NativeSsoActions(), userStatusService.get(), fetchEventEmitter.get(),
                StoryRemoteRepository(authorizedApiService.get(), searchApiService.get()),
                SeenStoriesFetcher(authorizedApiService.get(), storytellerDependencies.get()),
                LikedStoriesFetcher(authorizedApiService.get(), storytellerDependencies.get()),
                settings, userAttributeRepository.get(), storytellerDependencies.get(), StoryAdTracker(repository),
                StoryAdsRepositoryHolder(repository)
            )
            StorytellerDataSource(
                fetchEventEmitter.get(), eventFlow.get(), userStatusService.get(), loggingService.get(), stories,
                themeHolder.get(), model, StoryNavigator(model), pageAds, storyAds,
                StoriesAdsMergeHolder(model, EmptyState()), PagesAdsMergeHolder(model, MarkPageAsReadHolder(pageReadTracker.get())),
                StoryAdsFilter(repository), pageAdsChecker, RemoveNativeAdPageUseCase(), settings, TextState(),
                AdsCleaner(model), AdsBetweenLoader(pageAds, storyAds)
            )
        })

        onboardingProvider = DoubleCheck.provider(Provider { StoriesViewModel(apiService.get()) })
    }

    companion object {
        @Volatile
        private var instance: DependencyGraph? = null

        /** Builds the graph once; later calls keep the first one. */
        @JvmStatic
        fun init(context: Context): DependencyGraph = instance ?: synchronized(this) {
            instance ?: DependencyGraph(context.applicationContext ?: context).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): DependencyGraph =
            checkNotNull(instance) { "Storyteller's DependencyGraph is used before the SDK started" }
    }
}
