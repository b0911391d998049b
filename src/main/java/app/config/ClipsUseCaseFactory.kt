/*
 * Produces one of three ad use cases chosen by kind: 0 gives ClientAdsUseCase, 1 gives
 * GamClipAdUseCase and any other value gives StorytellerAdsUseCase. Each get() call queries both
 * providers first and then constructs a new use case.
 */
package app.config

import app.clips.di.FeatureProvider
import inject.Provider3
import inject.Provider2
import clips.ClipsRepository

class ClipsUseCaseFactory(val dependencyProvider: FeatureProvider, val clipsRepositoryProvider: Provider3, val kind: Int) : Provider2 {
    /**
     * Takes the providers in reverse order and fixes kind to 1, the GamClipAdUseCase branch.
     */
    constructor(clipsRepositoryProvider: Provider3, dependencyProvider: FeatureProvider) : this(dependencyProvider, clipsRepositoryProvider, 1)

    override fun get(): Any {
        val repository: ClipsRepository
        return when (kind) {
            0 -> {
                dependencyProvider.get()
                // The repository provider must yield a ClipsRepository, or the cast throws
                // ClassCastException and no use case is returned.
                repository = clipsRepositoryProvider.get() as ClipsRepository
                ClientAdsUseCase()
            }
            1 -> {
                repository = clipsRepositoryProvider.get() as ClipsRepository
                dependencyProvider.get()
                GamClipAdUseCase()
            }
            else -> {
                dependencyProvider.get()
                repository = clipsRepositoryProvider.get() as ClipsRepository
                StorytellerAdsUseCase()
            }
        }
    }
}
