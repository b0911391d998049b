package di

import android.content.Context
import app.di2.ClipUserAttributes
import app.di2.DependencyProvider
import app.network3.ApiKeyInterceptor
import app.services.StorytellerLifecycleOwner
import app.stories.ClipPreferences
import app.stories.InMemoryUserStatusStore
import app.stories.PlaybackState
import clipcache.ClipCache
import coil.memory.MemoryCache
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
import storyteller.prefs.PrefsService
import userdata.UserAttributesDataStore
import userdata.UserManager

/**
 * The SDK's service locator: one per process, made from the application context when the SDK
 * starts (StorytellerContentProvider). Each service is built on its first get() and kept.
 */
class DependencyGraph private constructor(val context: Context) {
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

    private val clipLikeService = DoubleCheck.provider(Provider { ClipPreferences() })

    private val clipShareService = DoubleCheck.provider(Provider { PlaybackState() })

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
