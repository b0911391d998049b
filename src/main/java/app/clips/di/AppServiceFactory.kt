/*
 * Builds clip, story-ad, network and preference objects from one upstream provider, choosing the
 * branch by a switchingId fixed per instance. get() calls provider.get() and casts the value to
 * the type the chosen id needs. It then wraps that value, passes it to a constructor or hands it
 * to Retrofit, and every branch creates a new object on each call. The upstream provider must
 * supply the cast type for the id in use, or the cast throws ClassCastException.
 */
package app.clips.di

import homeapi.HomeApi
import app.inject.Provider2
import di.ValueProvider as Provider3
import repository.ClipsRepository
import clipcache.ClipCache
import cacheholder.ClipCacheHolder
import app.clip.remote.ClipApi
import network.RetrofitFactory
import app.ads.usecase.StoryAdsRepoHolderB
import app.ads.usecase.StoryAdsRepoHolderH
import app.ads.usecase.StoryAdsRepositoryHolder
import app.ads2.StoryAdsRepository
import app.ads2.StoryRepository
import app.async.Preconditions
import app.cards.CardApiService
import app.pelriria.DelegatingDataSourceManager
import app.clips3.ClipsApi
import app.debugoverlay.DebugConsoleController
import app.feed.PreferenceHolder
import app.feed.PreferenceHolderAlt
import app.remote.BottomSheetApi
import app.services.DispatcherProvider
import app.services.StorytellerCoroutineScope
import app.settings.SettingsRepository2
import app.storyteller.SearchAuthorizedApiService
import facebook.EmptyConsumer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.i_2
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import authapi.AuthorizedApiService
import retrofit2.Retrofit
import storyteller.prefs.PreferenceService
import storyteller.prefs.PrefsService
import configapi.ConfigApi

class AppServiceFactory(
    val provider: Provider3,
    val switchingId: Int
) : Provider2 {
    override fun get(): Any {
        when (switchingId) {
            // Ids 0 and 5 differ only in the argument passed to ClipsSpec, 0 or 1. Ids 2 and 6
            // both build a MediaCapabilityHelper.
            0 -> {
                provider.get() as ClipsRepository
                return ClipsSpec(0)
            }
            1 -> return PlayersListViewModel((provider.get() as ClipsRepository))
            2 -> {
                provider.get() as ClipsRepository
                MediaCapabilityHelper.Companion
                return MediaCapabilityHelper()
            }
            3 -> return ClipsRepositoryHolder((provider.get() as ClipsRepository))
            4 -> return ClipPositionHelper((provider.get() as SettingsRepository2))
            5 -> {
                provider.get() as ClipsRepository
                return ClipsSpec(1)
            }
            6 -> {
                provider.get() as ClipsRepository
                MediaCapabilityHelper.Companion
                return MediaCapabilityHelper()
            }
            7 -> return ClipsRepositoryWrapper((provider.get() as ClipsRepository))
            8 -> {
                provider.get() as ClipsRepository
                return ShouldRequestAdForPageUseCase()
            }
            9 -> {
                provider.get() as ClipsRepository
                return ShouldRequestAdForStoryUseCase()
            }
            10 -> return ClipCacheHolder((provider.get() as ClipCache))
            11 -> return DebugConsoleController((provider.get() as PreferenceService))
            12 -> {
                // Retrofit.create returns an implementation of the interface that uses the
                // Retrofit instance's base URL, client and converters. Ids 13, 15, 16, 19, 20, 21
                // and 22 do the same for other API interfaces, so each of them needs a Retrofit
                // from the provider.
                val retrofit = provider.get() as Retrofit
                RetrofitFactory.javaClass
                return retrofit.create(ClipApi::class.java)
            }
            13 -> return (provider.get() as Retrofit).create(BottomSheetApi::class.java)
            14 -> {
                val cache = provider.get() as Cache
                // Returns the configured builder, not a built OkHttpClient. Connect and read time
                // out after 30 seconds, writes after 15, and responses may be cached in the given
                // Cache.
                val builder = OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .cache(cache)
                Preconditions.checkNotNull(builder)
                return builder
            }
            15 -> return (provider.get() as Retrofit).create(SearchAuthorizedApiService::class.java)
            16 -> return (provider.get() as Retrofit).create(ConfigApi::class.java)
            17 -> {
                val dispatcher = provider.get() as CoroutineDispatcher
                // With SupervisorJob, a failing child coroutine does not cancel the scope or its
                // other children. Children run on the provided dispatcher unless they name
                // another.
                return CoroutineScope(SupervisorJob() + dispatcher)
            }
            18 -> return StorytellerCoroutineScope((provider.get() as DispatcherProvider))
            19 -> return (provider.get() as Retrofit).create(AuthorizedApiService::class.java)
            20 -> return (provider.get() as Retrofit).create(CardApiService::class.java)
            21 -> return (provider.get() as Retrofit).create(ClipsApi::class.java)
            22 -> return (provider.get() as Retrofit).create(HomeApi::class.java)
            23 -> return PreferenceHolder((provider.get() as PreferenceService))
            24 -> return PreferenceHolderAlt((provider.get() as PreferenceService))
            25 -> return DelegatingDataSourceManager((provider.get() as StoryRepository))
            26 -> {
                // The PreferenceService must also be a PrefsService, or the second cast throws.
                // The subtitle setting is read and passed to i_2.c on each call, before the
                // consumer is returned.
                val preferenceService = provider.get() as PreferenceService
                val consumer = EmptyConsumer(14)
                i_2.c((preferenceService as PrefsService).isClipSubtitleEnabled())
                return consumer
            }
            // Ids 27 and 28, and any id outside 0 to 28, each wrap the StoryAdsRepository in a
            // different holder class.
            27 -> return StoryAdsRepoHolderH((provider.get() as StoryAdsRepository))
            28 -> return StoryAdsRepoHolderB((provider.get() as StoryAdsRepository))
            else -> return StoryAdsRepositoryHolder((provider.get() as StoryAdsRepository))
        }
    }
}
