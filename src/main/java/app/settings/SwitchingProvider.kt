/*
 * Builds the object chosen by an integer id from two ValueProviders: each branch casts the two
 * provided values and passes them to a constructor or a builder chain. Each call to get() makes a
 * new object, and this class caches nothing. The ids have gaps: 4, 14 and 17 have no branch, so
 * they fall through to the final StoryRemoteRepository, as does any negative id or any id above
 * 25. The init block at the end stores the providers during construction, before get() can be
 * called.
 */
package app.settings

import storyteller.prefs.PreferenceService
import storyteller.prefs.StorytellerDependencies

import androidx.media3.common.PriorityTaskManager as TaskManager
import androidx.media3.common.C

import app.stories.SeenStoriesFetcher
import app.stories.LikedStoriesFetcher
import app.stories.StatusRepository

import androidx.media3.datasource.DataSource.Factory as DataSourceFactory
import androidx.media3.datasource.PriorityDataSource.Factory as PriorityDataSourceFactory
import androidx.media3.datasource.cache.Cache as VideoCache
import androidx.media3.datasource.cache.CacheDataSource

import app.inject.Provider2
import di.ValueProvider

import app.clips.source.ClipInMemoryDataSource as ClipsCacheApi
import app.clips.di.DispatcherLoggerHolder

import androidx.lifecycle.LifecycleOwner

import app.interactions.Sink

import app.ads.usecase.StoryAdUseCase
import app.ads.usecase.PageAdUseCase
import app.ads.usecase.PagesAdsMergeHolder
import app.ads.usecase.SharingTextBuilder
import app.ads.usecase.StoriesAdsMergeHolder
import app.ads.usecase.StoryAdsDependencies
import app.ads.usecase.MarkPageAsReadHolder

import kotlinx.coroutines.CoroutineDispatcher

import app.storyteller.interactions.LikeStatusHolder
import app.storyteller.interactions.QuizAnswerTracker

import api.response.SchedulerProvider

import app.ads2.AdsBetweenLoader
import app.ads2.StoryAdsRepository
import app.ads2.EmptyState
import app.ads2.StoriesDataModel

import app.model.MatchRepository
import app.model.MatchesUseCase

import app.remote.ApiCallHelper

import reactions.domain.ReactionsRepository
import reactions.domain.ReactionsStore
import reactions.domain.ReactionsController

import app.logging2.Logger2
import app.bottomsheet2.BottomSheetRepository
import app.storyteller.ads.StorytellerAdRemoteDataSource
import app.storyteller.SearchAuthorizedApiService
import remote.story.StoryRemoteRepository
import storyteller.api.AuthorizedApiService
import storyteller.settingsapi.SettingsAuthorizedApiService

import com.pl.barcelona.domain.playlist.PlaylistRepository
import com.pl.barcelona.domain.playlist.PlaylistSchedulingContext
import com.pl.barcelona.domain.reactions.CanUserReactUseCase

import app.attributes.AttributesRepository
import attributes.UserAttributes
import initialization.StorytellerInitializer
import logging.LoggingService
import app.settings.SettingsRepository2

// Creates the binding selected by [id] from the two wrapped providers.
class SwitchingProvider(firstProvider: ValueProvider, secondProvider: ValueProvider, val id: Int) :
    Provider2 {

    /**
     * Set in the init block from the constructor parameters of the same name. Since the
     * declarations have no initializer, the compiler requires that assignment.
     */
    val firstProvider: ValueProvider
    val secondProvider: ValueProvider
    /**
     * Each branch fetches firstProvider before secondProvider. A null value or a value of the
     * wrong type makes the as cast throw instead of returning null.
     */
    override fun get(): Any? {
        when (id) {
            0 -> {
                val settingsApi = (firstProvider.get()) as SettingsAuthorizedApiService
                val dependencies = (secondProvider.get()) as StorytellerDependencies
                return SettingsRepository(settingsApi , dependencies)
            }
            1 -> {
                val settingsRepository = (firstProvider.get()) as SettingsRepository
                val preferenceService = (secondProvider.get()) as PreferenceService
                // Takes the SettingsRepository type that id 0 produces.
                return SettingsRepositoryImpl(settingsRepository , preferenceService)
            }
            2 -> {
                val apiService = (firstProvider.get()) as AuthorizedApiService
                val dependencies = (secondProvider.get()) as StorytellerDependencies
                return SeenStoriesFetcher(apiService, dependencies)
            }
            3 -> {
                val apiService = (firstProvider.get()) as AuthorizedApiService
                val dependencies = (secondProvider.get()) as StorytellerDependencies
                return LikedStoriesFetcher(apiService , dependencies)
            }
            5 -> {
                val dispatcher = (firstProvider.get()) as CoroutineDispatcher
                val logger = (secondProvider.get()) as Logger2
                return DispatcherLoggerHolder(dispatcher , logger)
            }
            6 -> {
                val playlistRepository = (firstProvider.get()) as PlaylistRepository
                val schedulerProvider = (secondProvider.get()) as SchedulerProvider
                return PlaylistSchedulingContext(playlistRepository , schedulerProvider)
            }
            7 -> {
                val videoCache = (firstProvider.get()) as VideoCache
                val priorityFactory = (secondProvider.get()) as PriorityDataSourceFactory
                // Reads look in videoCache first. Misses go upstream through the
                // PriorityDataSource factory, which checks the task manager's priority before
                // working on the upstream source.
                return CacheDataSource.Factory().setCache(videoCache).setUpstreamDataSourceFactory(priorityFactory).setFlags(3)
            }
            8 -> {
                val videoCache = (firstProvider.get()) as VideoCache
                val httpFactory = (secondProvider.get()) as DataSourceFactory
                // Uses the same cache and flags value as id 7, but misses go straight to the plain
                // DataSource.Factory with no priority check.
                return CacheDataSource.Factory().setCache(videoCache).setUpstreamDataSourceFactory(httpFactory).setFlags(3)
            }
            9 -> {
                val httpFactory = (firstProvider.get()) as DataSourceFactory
                val taskManager = (secondProvider.get()) as TaskManager
                // Wraps httpFactory so that its sources run at C.PRIORITY_DOWNLOAD under
                // taskManager. The result has the PriorityDataSource.Factory type that id 7 takes
                // as its upstream.
                return PriorityDataSourceFactory(httpFactory , taskManager, C.PRIORITY_DOWNLOAD)
            }
            10 -> {
                val lifecycleOwner = (firstProvider.get()) as LifecycleOwner
                val logger = (secondProvider.get()) as LoggingService
                return StorytellerInitializer(lifecycleOwner , logger)
            }
            11 -> {
                val attributesRepository = (firstProvider.get()) as AttributesRepository
                val scope = (secondProvider.get()) as kotlinx.coroutines.CoroutineScope
                return UserAttributes(attributesRepository , scope)
            }
            12 -> {
                // Ids 12, 13, 15 and 16 each take a StoriesDataModel: from the first provider for
                // ids 12 and 15, and from the second for ids 13 and 16.
                val storiesDataModel = (firstProvider.get()) as StoriesDataModel
                val emptyState = (secondProvider.get()) as EmptyState
                return StoriesAdsMergeHolder(storiesDataModel , emptyState)
            }
            13 -> {
                val storyAdsRepository = (firstProvider.get()) as StoryAdsRepository
                val storiesDataModel = (secondProvider.get()) as StoriesDataModel
                return StoryAdsDependencies(storyAdsRepository, storiesDataModel )
            }
            15 -> {
                val storiesDataModel = (firstProvider.get()) as StoriesDataModel
                val markPageAsRead = (secondProvider.get()) as MarkPageAsReadHolder
                return PagesAdsMergeHolder(storiesDataModel, markPageAsRead)
            }
            16 -> {
                val settingsRepository = (firstProvider.get()) as SettingsRepository2
                val storiesDataModel = (secondProvider.get()) as StoriesDataModel
                return SharingTextBuilder(settingsRepository, storiesDataModel )
            }
            18 -> {
                val likeStatusHolder = (firstProvider.get()) as LikeStatusHolder
                val sink = (secondProvider.get()) as Sink
                return QuizAnswerTracker(likeStatusHolder, sink)
            }
            19 -> {
                val matchRepository = (firstProvider.get()) as MatchRepository
                val schedulerProvider = (secondProvider.get()) as SchedulerProvider
                return MatchesUseCase(matchRepository , schedulerProvider )
            }
            20 -> {
                val pageAdUseCase = (firstProvider.get()) as PageAdUseCase
                val storyAdUseCase = (secondProvider.get()) as StoryAdUseCase
                // Takes the two ad use cases in a fixed order: the page use case first, then the
                // story use case.
                return AdsBetweenLoader(pageAdUseCase, storyAdUseCase)
            }
            21 -> {
                val apiService = (firstProvider.get()) as AuthorizedApiService
                val dependencies = (secondProvider.get()) as StorytellerDependencies
                return StorytellerAdRemoteDataSource(apiService, dependencies)
            }
            22 -> {
                val apiCallHelper = (firstProvider.get()) as ApiCallHelper
                val logger = (secondProvider.get()) as Logger2
                return BottomSheetRepository(apiCallHelper, logger)
            }
            23 -> {
                val reactionsRepository = (firstProvider.get()) as ReactionsRepository
                val schedulerProvider = (secondProvider.get()) as SchedulerProvider
                // Ids 23 to 25 build three types from the same two dependency types, and each call
                // still makes its own object.
                return CanUserReactUseCase(reactionsRepository, schedulerProvider)
            }
            24 -> {
                val reactionsRepository = (firstProvider.get()) as ReactionsRepository
                val schedulerProvider = (secondProvider.get()) as SchedulerProvider
                return ReactionsStore(reactionsRepository , schedulerProvider)
            }
            25 -> {
                val reactionsRepository = (firstProvider.get()) as ReactionsRepository
                val schedulerProvider = (secondProvider.get()) as SchedulerProvider
                return ReactionsController(reactionsRepository, schedulerProvider)
            }
        }
        // Reached by ids 4, 14 and 17, by negative ids and by ids above 25. The
        // AuthorizedApiService is read before the SearchAuthorizedApiService.
        val apiService = (firstProvider.get()) as AuthorizedApiService
        val searchApiService = (secondProvider.get()) as SearchAuthorizedApiService
        return StoryRemoteRepository(apiService, searchApiService)
    }

    /**
     * The constructor parameters share the properties' names, so this. is needed to assign the
     * fields rather than the parameters.
     */
    init {
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
    }
}
