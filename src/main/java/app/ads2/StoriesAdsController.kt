/*
 * Holds the collaborators and shared mutable state for loading ads between stories and between
 * story pages, merging them into the stories data and cleaning them up. The class declares no
 * methods. Callers read and replace the three job fields, the loading flag, the state version and
 * the scope.
 */
package app.ads2

import app.ads.usecase.AdsCleaner
import app.ads.usecase.BetweenPagesAdsChecker
import app.ads.usecase.PageAdUseCase
import app.ads.usecase.PagesAdsMergeHolder
import app.ads.usecase.StoriesAdsMergeHolder
import app.ads.usecase.StoryAdUseCase
import app.ads.usecase.StoryAdsFilter
import app.settings.SettingsRepository2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

class StoriesAdsController(
    val storiesDataModel: StoriesDataModel,
    val main: CoroutineDispatcher,
    val loadAdsBetweenStoriesUseCase: StoryAdUseCase,
    val loadAdsBetweenPagesUseCase: PageAdUseCase,
    val updateStoriesWithAdsUseCase: StoriesAdsMergeHolder,
    val updatePagesWithAdsUseCase: PagesAdsMergeHolder,
    val shouldRequestAdForStoryUseCase: StoryAdsFilter,
    val shouldRequestAdForPageUseCase: BetweenPagesAdsChecker,
    val settingRepository: SettingsRepository2,
    val betweenStoryPagesAdsCounter: TextState,
    val cleanAdsUseCase: AdsCleaner,
    val adsCachedStorage: AdsBetweenLoader,
) {
    var loadingJob: Job? = null
    var adsJob: Job? = null
    var cleanJob: Job? = null

    /**
     * AtomicBoolean lets the loading flag be checked and set from several threads without a lock.
     */
    val adsLoadingFlag = AtomicBoolean(false)

    // version of current state
    var stateVersion = 1

    /**
     * Starts out already completed, so awaiting it before it is replaced returns at once.
     */
    var scope: CompletableDeferred<Unit> = CompletableDeferred<Unit>(null).also { it.complete(Unit) }
}
