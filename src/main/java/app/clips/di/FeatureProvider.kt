/*
 * Builds one of three objects from six Provider3 inputs on each get() call, choosing by
 * providerId: 1 gives a RateTheGameUseCase, 2 a StorytellerAdsRepository, and any other id a
 * StorytellerAdFetcher. Each slot's get() result is cast to the type that slot must hold for the
 * chosen id, so the same slot carries different types per id. A wrong wiring shows up as a
 * ClassCastException inside get(), not at construction. Nothing is cached, so every call asks all
 * six providers again and returns a new instance.
 */
package app.clips.di

import app.inject.Provider2
import app.inject.Provider3
import app.ads2.StorytellerAdsRepository
import app.logging2.Logger2
import logging.Logger
import com.pl.barcelona.data.common.FootballIdProvider
import app.model.MatchRepository
import app.storyteller.ads.AdCacheSource
import app.storyteller.ads.StorytellerAdFetcher
import app.storyteller.ads.StorytellerDelegateProvider
import app.storyteller.ads.StorytellerAdRemoteDataSource
import app.storyteller.gam.AdContextHolder
import app.stories.StatusRepository
import api.response.SchedulerProvider
import com.pl.barcelona.domain.ratethegame.RateTheGameRepository
import com.pl.barcelona.domain.ratethegame.RateTheGameUseCase
import kotlinx.coroutines.CoroutineScope
import promo.data.PromoRepository
import app.clips.source.ClipInMemoryDataSource as ClipsCacheApi
import user.UserRepository

class FeatureProvider(
    private val firstProvider: Provider3,
    private val secondProvider: Provider3,
    private val thirdProvider: Provider3,
    private val fourthProvider: Provider3,
    private val fifthProvider: Provider3,
    private val sixthProvider: Provider3,
    private val providerId: Int,
) : Provider2 {

    override fun get(): Any? {
        // Ids other than 1 or 2 fall to the else branch, so an unknown id builds a
        // StorytellerAdFetcher instead of failing.
        return when (providerId) {
            1 -> {
                val matchRepository = firstProvider.get() as MatchRepository
                val promoRepository = secondProvider.get() as PromoRepository
                val userRepository = thirdProvider.get() as UserRepository
                val rateTheGameRepository = fourthProvider.get() as RateTheGameRepository
                val footballIdProvider = fifthProvider.get() as FootballIdProvider
                val schedulerProvider = sixthProvider.get() as SchedulerProvider
                // Arguments go to the constructor in the same order the six slots were read.
                RateTheGameUseCase(
                    matchRepository,
                    promoRepository,
                    userRepository,
                    rateTheGameRepository,
                    footballIdProvider,
                    schedulerProvider
                )
            }

            2 -> {
                val delegateProvider = firstProvider.get() as StorytellerDelegateProvider
                val logger = secondProvider.get() as Logger
                val scope = thirdProvider.get() as CoroutineScope
                val remoteDataSource = fourthProvider.get() as StorytellerAdRemoteDataSource
                val cacheSource = fifthProvider.get() as AdCacheSource
                val adContextHolder = sixthProvider.get() as AdContextHolder
                // The constructor order differs from the slot order: the sixth slot's
                // AdContextHolder goes first, and the second slot's Logger goes last.
                StorytellerAdsRepository(
                    adContextHolder,
                    scope,
                    remoteDataSource,
                    delegateProvider,
                    cacheSource,
                    logger
                )
            }

            else -> {
                // Compared with id 2, the third and fourth slots swap, as do the fifth and sixth.
                // The second slot must now hold a Logger2 rather than a Logger.
                val delegateProvider = firstProvider.get() as StorytellerDelegateProvider
                val logger = secondProvider.get() as Logger2
                val remoteDataSource = thirdProvider.get() as StorytellerAdRemoteDataSource
                val scope = fourthProvider.get() as CoroutineScope
                val adContextHolder = fifthProvider.get() as AdContextHolder
                val cacheSource = sixthProvider.get() as AdCacheSource
                StorytellerAdFetcher(
                    adContextHolder,
                    scope,
                    remoteDataSource,
                    delegateProvider,
                    cacheSource,
                    logger
                )
            }
        }
    }
}
