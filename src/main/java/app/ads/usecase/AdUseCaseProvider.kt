/*
 * Builds one of twenty-one ad, interaction and storage objects, chosen by an integer type code,
 * each from a single dependency taken from the injected value provider. get() asks the provider
 * once per call and casts the result to the type the chosen branch needs, so the provider and the
 * type code must be paired to match; a mismatch throws ClassCastException. Each call constructs a
 * new instance, and nothing is cached between calls.
 */
package app.ads.usecase

import app.ads2.StoriesDataModel
import app.ads2.StoryAdsRepository
import app.ads2.StoryNavigator
import app.cards.CacheStorage
import app.cards.CacheStorageHolder
import app.clips.repo.ClipsPrefsDataSource
import app.home.state.HomeRepositoryHolder
import app.remote.ApiCallHelper
import app.remote.BottomSheetApi
import app.stories.ClipPreferences
import app.stories.StatusRepository
import app.storyteller.SearchApiHolder
import app.storyteller.SearchAuthorizedApiService
import app.storyteller.ads.AdCacheSource
import app.storyteller.interactions.InteractionServiceHolder
import app.storyteller.interactions.LikeStatusHolder
import app.storyteller.interactions.PageReadTracker
import app.storyteller.interactions.ShareStatusHolder
import app.storyteller.interactions.VotesStatusHolder
import facebook.EmptyConsumer
import app.inject.Provider2
import di.ValueProvider as Provider3
import home.HomeRepository
import interaction.InteractionService
import interaction.InteractionStore
import interaction.InteractionStoreHolder
import prefs.ClipUserAttributes

/**
 * type picks the branch in get() and is fixed at construction, so one instance always yields the
 * same kind of object.
 */
class AdUseCaseProvider(
    private val factory: Provider3,
    private val type: Int,
) : Provider2 {
    /**
     * Any type outside 0..19, negatives included, falls to the else branch and yields a
     * SearchApiHolder. Example: type 3 casts the provided value to StoryAdsRepository and wraps it
     * in ClientSideStoryAdUseCase.
     */
    override fun get(): Any =
        when (type) {
            0 -> StoryAdTracker(factory.get() as StoryAdsRepository)
            1 -> MarkPageAsReadHolder(factory.get() as PageReadTracker)
            2 -> AdsCleaner(factory.get() as StoriesDataModel)
            3 -> ClientSideStoryAdUseCase(factory.get() as StoryAdsRepository)
            4 -> ClientPageAdUseCase(factory.get() as StoryAdsRepository)
            5 -> GetGamPageAdUseCase(factory.get() as StoryAdsRepository)
            6 -> GetGamStoryAdUseCase(factory.get() as StoryAdsRepository)
            7 -> ShouldRequestAdForStoryUseCase(factory.get() as StoryAdsRepository)
            8 -> GamRepositoryHolder(factory.get() as AdCacheSource)
            9 -> HomeRepositoryHolder(factory.get() as HomeRepository)
            10 -> InteractionServiceHolder(factory.get() as InteractionService)
            11 -> {
                // The cast result is discarded, so it only checks the provided value's type; the
                // returned EmptyConsumer does not receive it.
                factory.get() as ClipPreferences
                EmptyConsumer(25)
            }
            12 -> ShareStatusHolder(factory.get() as StatusRepository)
            13 -> VotesStatusHolder(factory.get() as StatusRepository)
            14 -> LikeStatusHolder(factory.get() as StatusRepository)
            15 -> StoryNavigator(factory.get() as StoriesDataModel)
            16 -> ApiCallHelper(factory.get() as BottomSheetApi)
            17 -> CacheStorageHolder(factory.get() as CacheStorage)
            18 -> {
                // As in branch 11, the provided value is only type-checked; the data source is
                // built with no arguments and returned after the call below.
                factory.get() as ClipUserAttributes
                val dataSource = ClipsPrefsDataSource()
                kotlinx.coroutines.flow.i_2.c(null)
                dataSource
            }
            19 -> InteractionStoreHolder(factory.get() as InteractionStore)
            else -> SearchApiHolder(factory.get() as SearchAuthorizedApiService)
        }
}
