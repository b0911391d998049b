/*
 * Builds one dependency chosen by an integer id, passing the value read from the wrapped provider
 * into that dependency's constructor.
 */
package di

import analytics.CoreAnalytics
import app.clips.di.ClipsLookupHolder
import app.clips.di.ClipsRefreshHolder
import app.clips.di.ClipsSelectionHolder
import home.HomeRepository
import homeapi.HomeApi
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import storyteller.prefs.PrefsService
import mute.GlobalMuteStateManager
import storyteller.prefs.PreferenceService
import app.clips.data.ClipsRepository
import retrofit2.Retrofit
import service.AuthorizedApiService
import analytics.ContentLikeTracker

/**
 * Creates the dependency selected by [id], built from the value of [provider].
 */
class ClipsProvider(
    private val provider: Provider<*>,
    private val id: Int,
) : Provider<Any> {

    /**
     * Each call reads the wrapped provider and constructs a new object, so nothing is cached. The
     * value is cast to the constructor's parameter type, so an id paired with the wrong provider
     * throws ClassCastException here. An unlisted id such as 2 builds a ClipsLookupHolder.
     */
    override fun get(): Any = when (id) {
        0 -> UserUpdateHolder(provider.get() as UserUpdateRepository)
        1 -> HomeRepository(provider.get() as HomeApi)
        8 -> ContentLikeTracker(provider.get() as CoreAnalytics)
        9 -> GlobalMuteStateManager(provider.get() as PrefsService)
        10 -> ClipsRefreshHolder(provider.get() as ClipsRepository)
        21 -> ClipsSelectionHolder(provider.get() as ClipsRepository)
        // Id 24, and any id not matched above.
        else -> ClipsLookupHolder(provider.get() as ClipsRepository)
    }
}
