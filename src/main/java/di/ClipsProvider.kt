package di

import analytics.CoreAnalytics
import api.RemoteApi
import clips.ClipsCacheHolder
import clips.ClipsDetailsHolder
import clips.ClipsFeedHolder
import clips.ClipsFilterHolder
import app.clips.di.ClipsLookupHolder
import clips.ClipsPageHolder
import clips.ClipsPreviewHolder
import app.clips.di.ClipsRefreshHolder
import app.clips.di.ClipsSelectionHolder
import clips.ClipsSortHolder
import clips.ClipsStatusHolder
import command.ClipsCommand
import content.AuthorizedContentSource
import content.ContentRepository
import coroutine.CoroutineRunner
import home.HomeRepository
import homeapi.HomeApi
import dagger.internal.Provider as DependencyProvider
import dagger.internal.Provider as ValueProvider
import kotlinx.coroutines.CoroutineScope
import module.AppModule
import mute.MuteStateStore
import mute.GlobalMuteStateManager
import prefs.PreferenceRepository
import storyteller.prefs.PreferenceService
import app.clips.data.ClipsRepository
import retrofit2.Retrofit
import service.AuthorizedApiService
import analytics.ContentLikeTracker

/**
 * Creates the dependency selected by [id], built from the value of [provider].
 */
class ClipsProvider(
    private val provider: DependencyProvider<*>,
    private val id: Int,
) : ValueProvider<Any> {

    /**
     * The module argument is not kept; this constructor always selects id 2, so get() returns a
     * RemoteApi built from a Retrofit provider.
     */
    constructor(module: AppModule, provider: DependencyProvider<*>) : this(provider, 2)

    /**
     * Each call builds a new instance. Every branch reads and casts provider.get(), so a provider
     * of the wrong type throws ClassCastException even where the value is then discarded.
     */
    override fun get(): Any = when (id) {
        0 -> UserUpdateHolder(provider.get() as UserUpdateRepository)
        1 -> HomeRepository(provider.get() as HomeApi)
        // Retrofit generates the RemoteApi implementation from the interface's annotations.
        2 -> (provider.get() as Retrofit).create(RemoteApi::class.java)
        3 -> CoroutineRunner(provider.get() as CoroutineScope)
        4 -> AuthorizedContentSource(provider.get() as AuthorizedApiService)
        5 -> PreferenceRepository(provider.get() as PreferenceService)
        6 -> {
            // Only the type check uses the provider here; the command is built from the fixed
            // value 17, not from the repository.
            provider.get() as ClipsRepository
            ClipsCommand.Companion
            ClipsCommand(17)
        }
        7 -> {
            provider.get() as ClipsRepository
            AppModule(18)
        }
        8 -> ContentLikeTracker(provider.get() as CoreAnalytics)
        9 -> GlobalMuteStateManager(provider.get() as MuteStateStore)
        10 -> {
            val clipsRepository = provider.get() as ClipsRepository
            ClipsRefreshHolder(clipsRepository)
        }
        11 -> {
            provider.get() as ClipsRepository
            ClipsPageHolder()
        }
        12 -> ClipsDetailsHolder(provider.get() as ContentRepository)
        13 -> {
            provider.get() as ClipsRepository
            ClipsFilterHolder()
        }
        14 -> {
            provider.get() as ClipsRepository
            AppModule(25)
        }
        15 -> {
            provider.get() as ClipsRepository
            ClipsCommand.Companion
            ClipsCommand(25)
        }
        16 -> {
            provider.get() as ClipsRepository
            AppModule(26)
        }
        // ClipsStatusHolder, ClipsSelectionHolder and ClipsCacheHolder are the only Clips types
        // given the repository itself.
        17 -> ClipsStatusHolder(provider.get() as ClipsRepository)
        18 -> {
            provider.get() as ClipsRepository
            ClipsCommand.Companion
            ClipsCommand(26)
        }
        19 -> {
            provider.get() as ClipsRepository
            AppModule(27)
        }
        20 -> {
            provider.get() as ClipsRepository
            ClipsCommand.Companion
            ClipsCommand(27)
        }
        21 -> ClipsSelectionHolder(provider.get() as ClipsRepository)
        22 -> {
            provider.get() as ClipsRepository
            ClipsCommand.Companion
            ClipsCommand(28)
        }
        23 -> {
            provider.get() as ClipsRepository
            ClipsSortHolder()
        }
        24 -> {
            val clipsRepository = provider.get() as ClipsRepository
            ClipsLookupHolder(clipsRepository)
        }
        25 -> {
            provider.get() as ClipsRepository
            AppModule(29)
        }
        26 -> {
            provider.get() as ClipsRepository
            ClipsCommand.Companion
            ClipsCommand(29)
        }
        27 -> {
            provider.get() as ClipsRepository
            ClipsFeedHolder.Companion
            ClipsFeedHolder()
        }
        28 -> ClipsCacheHolder(provider.get() as ClipsRepository)
        else -> {
            provider.get() as ClipsRepository
            ClipsPreviewHolder()
        }
    }
}
