/*
 * Builds one of twenty-one dependency objects chosen by an integer id, taking the two constructor
 * arguments each needs from two wrapped providers. Each call to get() runs the matching when
 * branch, casts what the providers return to the types that branch expects, and constructs a new
 * object; this class caches nothing. Any id outside 0 to 19 reaches the final line of get() and
 * yields a GetUserUuidAndAccessTokenUseCase. The id and both providers are fixed at construction,
 * so a provider of the wrong type only shows up as a cast failure the first time get() runs.
 */
package app.injection

import dagger.internal.InstanceFactory
import app.inject.Provider2
import app.clips.data.ClipsRepository
import app.clips.di.DispatcherLoggerHolder
import app.clips.di.ClipLoader
import android.content.Context

import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.team.TeamPreferences
import com.pl.barcelona.matches.standings.CopaTabViewModel

import javax.inject.Provider

import api.response.SchedulerProvider

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor

import app.model.MatchRepository
import app.model.MatchUseCase

import user.UserBus
import user.UserRepository
import user.UserRepositoryBus

import com.google.gson.Gson
import com.pl.barcelona.data.common.CategoryTextResolver
import com.pl.barcelona.data.repository.BioRepository
import com.pl.library.cms.nam.data.repository.NamRepositoryImpl
import com.pl.library.cms.content.domain.entity.EntityMarker
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.core.storyteller.StorytellerSDKManagerImpl
import com.pl.barcelona.domain.playlist.PlaylistRepository
import com.pl.barcelona.domain.native_sso.SsoRepository
import com.pl.barcelona.domain.native_sso.NativeSsoUseCase
import com.pl.barcelona.domain.playlist.PlaylistDependencies
import com.pl.barcelona.domain.videos.VideosRepository
import com.pl.barcelona.domain.videos.VideosSchedulingUseCase
import com.pl.barcelona.domain.sso.GetUserUuidAndAccessTokenUseCase
import com.pl.barcelona.teldator.stats.TeldaTorStatsUseCase
import com.pl.barcelona.teams.team.PlayersListViewModel
import analytics.CoreAnalytics
import app.barcelona.di.BarcelonaProviderFactory
import dagger.internal.Preconditions
import app.collections.PairMap
import app.fixtures.FixtureMatches
import app.user.StorytellerUserTagger
import app.teldator.TeldaTorPromoAnalytics
import app.news.NewsArticlesUseCase
import app.news.NewsService
import app.cards.CardFetcher
import app.cards.CacheStorageHolder
import app.cards.CardCollectionMapper
import app.analytics3.VideoAnalyticsTracker
import app.network3.ApiKeyInterceptor
import app.interactions.Sink
import app.storyteller.interactions.VotesStatusHolder
import app.storyteller.interactions.StoryAnalyticsTracker
import promo.data.PromoFlowProvider
import promo.data.PromoRepository
import java.util.concurrent.TimeUnit

// Creates the binding selected by [id] from the two wrapped providers.
class SwitchingProvider : Provider2 {

    /**
     * Picks the branch in get(). For example, id 9 makes get() build a VideosSchedulingUseCase
     * from a VideosRepository and a SchedulerProvider.
     */
    val id: Int
    /**
     * Typed as Provider<*>, so every branch has to cast what it gets, and the expected type
     * differs from one id to the next.
     */
    val firstProvider: Provider<*>
    val secondProvider: Provider<*>

    /**
     * Sets the same three fields as the three-argument constructor, except that the first provider
     * must be a Provider2.
     */
    constructor(component: Any?, firstProvider: Provider2, secondProvider: Provider<*>, id: Int) {
        this.id = id
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
    }

    constructor(firstProvider: Provider<*>, secondProvider: Provider<*>, id: Int) {
        this.id = id
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
    }

    /**
     * The casts use as, so a null value or a value of another type throws rather than giving null.
     * In each branch the first provider is consulted before the second.
     */
    override fun get(): Any? {
        when (id) {
            0 -> {
                val repository = firstProvider.get() as VideoRepository
                val schedulerProvider = secondProvider.get() as SchedulerProvider
                return WatchlistUseCase(repository, schedulerProvider)
            }
            1 -> {
                // For id 1 firstProvider is never called; it must itself be an InstanceFactory, or
                // the cast throws.
                val context = (firstProvider as InstanceFactory<*>).get() as Context
                val gson = secondProvider.get() as Gson

                // getSharedPreferences returns the same store for the same name, so every
                // TeamPreferences built here reads and writes the one app-private team_preferences
                // file.
                return TeamPreferences(context.getSharedPreferences("team_preferences", Context.MODE_PRIVATE), gson)
            }
            2 -> {
                val pairMap = firstProvider.get() as PairMap
                val entityMarker = secondProvider.get() as EntityMarker
                // The arguments go in the reverse of the order they were fetched: the EntityMarker
                // first, then the PairMap.
                return NamRepositoryImpl(entityMarker, pairMap)
            }
            3 -> {
                val clipsRepository = firstProvider.get() as ClipsRepository
                val dispatcherLoggerHolder = secondProvider.get() as DispatcherLoggerHolder
                return ClipLoader(clipsRepository, dispatcherLoggerHolder)
            }
            4 -> {
                val builder = firstProvider.get() as OkHttpClient.Builder
                val interceptor = secondProvider.get() as ApiKeyInterceptor
                // Idle connections are not kept in the pool.
                var pool = ConnectionPool(0, 1L, TimeUnit.NANOSECONDS)
                // addInterceptor and connectionPool change the builder taken from firstProvider in
                // place before build(). BrotliInterceptor is added first, so it sees each request
                // before the API key interceptor does and sees each response after it.
                var client = builder.addInterceptor(BrotliInterceptor).addInterceptor(interceptor).connectionPool(pool).build()
                // Throws if client is null, so this branch never returns null.
                Preconditions.checkNotNullFromProvides(client)
                return client
            }
            5 -> {
                val categoryTextResolver = firstProvider.get() as CategoryTextResolver
                val coreAnalytics = secondProvider.get() as CoreAnalytics
                return AnalyticsTrackerImpl(categoryTextResolver, coreAnalytics)
            }
            6 -> {
                val context = firstProvider.get() as Context
                val userRepository = secondProvider.get() as UserRepository
                // A fresh StorytellerUserTagger is made here rather than injected, so each instance
                // gets its own.
                val storytellerUserTagger = StorytellerUserTagger()
                return StorytellerSDKManagerImpl(context, userRepository, storytellerUserTagger)
            }
            7 -> {
                val ssoRepository = firstProvider.get() as SsoRepository
                val userRepositoryBus = secondProvider.get() as UserRepositoryBus
                // As in id 6, the user tagger is created locally, not injected.
                val storytellerUserTagger = StorytellerUserTagger()
                return NativeSsoUseCase(ssoRepository, userRepositoryBus, storytellerUserTagger)
            }
            8 -> {
                val playlistRepository = firstProvider.get() as PlaylistRepository
                val schedulerProvider = secondProvider.get() as SchedulerProvider
                return PlaylistDependencies(playlistRepository, schedulerProvider)
            }
            9 -> {
                val videosRepository = firstProvider.get() as VideosRepository
                val schedulerProvider = secondProvider.get() as SchedulerProvider
                return VideosSchedulingUseCase(videosRepository, schedulerProvider)
            }
            10 -> {
                val matchUseCase = firstProvider.get() as MatchUseCase
                val analytics = secondProvider.get() as TeldaTorPromoAnalytics
                return TeldaTorStatsUseCase(matchUseCase, analytics)
            }
            11 -> {
                val fixturesUseCase = firstProvider.get() as FixtureMatches
                val footballIdProvider = secondProvider.get() as FootballIdProvider
                return CopaTabViewModel(fixturesUseCase, footballIdProvider)
            }
            12 -> {
                // Unlike the other branches, this one never calls get() on firstProvider.
                // firstProvider must be a BarcelonaProviderFactory, and only resources() from its
                // module is used.
                val resources = ((firstProvider as BarcelonaProviderFactory).module).resources()
                val bioRepository = secondProvider.get() as BioRepository
                return PlayersListViewModel(resources, bioRepository)
            }
            13 -> {
                val statusHolder = firstProvider.get() as VotesStatusHolder
                val sink = secondProvider.get() as Sink
                return StoryAnalyticsTracker(statusHolder, sink)
            }
            14 -> {
                val matchRepository = firstProvider.get() as MatchRepository
                val schedulerProvider = secondProvider.get() as SchedulerProvider
                // MatchUseCase is also the type that id 10 casts its first provider to.
                return MatchUseCase(matchRepository, schedulerProvider)
            }
            15 -> {
                val newsService = firstProvider.get() as NewsService
                val schedulerProvider = secondProvider.get() as SchedulerProvider
                return NewsArticlesUseCase(newsService, schedulerProvider)
            }

            16 -> {
                val cardFetcher = firstProvider.get() as CardFetcher
                val cacheStorageHolder = secondProvider.get() as CacheStorageHolder
                return CardCollectionMapper(cardFetcher, cacheStorageHolder)
            }
            17 -> {
                val coreAnalytics = firstProvider.get() as CoreAnalytics
                val localeResolver = secondProvider.get() as LocaleResolver
                return VideoAnalyticsTracker(coreAnalytics, localeResolver)
            }
            18 -> {
                val promoRepository = firstProvider.get() as PromoRepository
                val schedulerProvider = secondProvider.get() as SchedulerProvider
                return PromoFlowProvider(promoRepository, schedulerProvider)
            }
            19 -> {
                val userRepository = firstProvider.get() as UserRepository
                val userBus = secondProvider.get() as UserBus
                // UserRepositoryBus is the type that id 7 reads from its second provider.
                return UserRepositoryBus(userRepository, userBus)
            }
        }
        // Reached by every id not matched above, for example -1 or 20. The SsoRepository is read
        // before the SchedulerProvider because Kotlin evaluates arguments left to right.
        return GetUserUuidAndAccessTokenUseCase(firstProvider.get() as SsoRepository, secondProvider.get() as SchedulerProvider)
    }
}
