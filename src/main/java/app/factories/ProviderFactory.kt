/*
 * Both constructors store seven providers in the same seven fields, and get() casts each field to
 * a type that depends on kind. For example, mediaSourceProvider is resolved as a
 * MergeClipsWithAdsUseCase for kind 0 and as a MediaSourceProvider otherwise. The caller has to
 * order the providers to match the kind it selects.
 */
package app.factories

import ads.ClipsAdsModule
import ads.GetClipsForAdsMergingUseCase
import ads.GetSortedClipsForFirstPageUseCase
import ads.MergeClipsWithAdsUseCase
import ads.RunAdAlgorithmUseCase
import clips.InMemoryClipLikeService
import clips.InMemoryClipShareService
import app.stories.StatusRepository
import clipsfeed.ClipsWithAdsSource
import datasource.DataSourceFactory
import di.ValueFactory
import di.ValueProvider
import kotlinx.coroutines.CoroutineScope
import app.logging2.Logger2
import media.MediaSourceProvider
import playback.MediaSettings
import video.preload.VideoPreloadService

/** Builds the clips-with-ads source when created with the module, otherwise the video preload service. */
internal class ProviderFactory : ValueFactory {
    /**
     * Set to 0 by the module constructor and 1 by the other. get() treats every value except 0 as
     * the preload case.
     */
    val kind: Int
    val mediaSourceProvider: ValueProvider
    val mediaSourceProvider1: ValueProvider
    val videoPreloadService: ValueProvider
    val coroutineScope: ValueProvider
    val logger2: ValueProvider
    val statusRepository: ValueProvider
    val preloadConfig: ValueProvider

    /**
     * Sets kind 1. get() passes the fields in this same order to VideoPreloadService, so callers
     * must supply providers in that constructor's parameter order.
     */
    constructor(
        firstProvider: ValueProvider,
        secondProvider: ValueProvider,
        thirdProvider: ValueProvider,
        fourthProvider: ValueProvider,
        fifthProvider: ValueProvider,
        sixthProvider: ValueProvider,
        seventhProvider: ValueProvider
    ) {
        this.kind = 1
        mediaSourceProvider = firstProvider
        mediaSourceProvider1 = secondProvider
        videoPreloadService = thirdProvider
        coroutineScope = fourthProvider
        logger2 = fifthProvider
        statusRepository = sixthProvider
        preloadConfig = seventhProvider
    }

    constructor(
        module: ClipsAdsModule,
        firstProvider: ValueProvider,
        secondProvider: ValueProvider,
        thirdProvider: ValueProvider,
        fourthProvider: ValueProvider,
        fifthProvider: ValueProvider,
        sixthProvider: ValueProvider,
        seventhProvider: ValueProvider
    ) {
        this.kind = 0
        mediaSourceProvider = firstProvider
        mediaSourceProvider1 = secondProvider
        videoPreloadService = thirdProvider
        coroutineScope = fourthProvider
        logger2 = fifthProvider
        statusRepository = sixthProvider
        preloadConfig = seventhProvider
    }

    /**
     * Nothing is cached here: every call resolves all seven providers and builds a new object.
     * Reuse comes only from the providers themselves, such as AppComponent's DoubleCheck wrappers.
     * A provider yielding the wrong type makes its cast throw ClassCastException.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val mergeClipsWithAdsUseCase = mediaSourceProvider.get() as MergeClipsWithAdsUseCase
                val runAdAlgorithmUseCase = mediaSourceProvider1.get() as RunAdAlgorithmUseCase
                val inMemoryClipLikeService = videoPreloadService.get() as InMemoryClipLikeService
                val inMemoryClipShareService = coroutineScope.get() as InMemoryClipShareService
                val mainScope = logger2.get() as CoroutineScope
                val getClipsForAdsMergingUseCase = statusRepository.get() as GetClipsForAdsMergingUseCase
                val getSortedClipsForFirstPageUseCase = preloadConfig.get() as GetSortedClipsForFirstPageUseCase
                // The scope read from logger2 is passed third, ahead of the like and share
                // services, so the argument order differs from the field order.
                ClipsWithAdsSource(
                    mergeClipsWithAdsUseCase,
                    runAdAlgorithmUseCase,
                    mainScope,
                    inMemoryClipLikeService,
                    inMemoryClipShareService,
                    getClipsForAdsMergingUseCase,
                    getSortedClipsForFirstPageUseCase
                )
            }

            else -> {
                // From AppComponent, the media source, secondary media source, data source
                // factory, main scope, logger, media settings and status repository providers fill
                // these seven slots in that order.
                VideoPreloadService(
                    mediaSourceProvider.get() as MediaSourceProvider,
                    mediaSourceProvider1.get() as MediaSourceProvider,
                    videoPreloadService.get() as DataSourceFactory,
                    coroutineScope.get() as CoroutineScope,
                    logger2.get() as Logger2,
                    statusRepository.get() as MediaSettings,
                    preloadConfig.get() as StatusRepository
                )
            }
        }
    }
}
