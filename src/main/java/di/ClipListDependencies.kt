/*
 * Combines a clip list's own arguments with shared services from the process-wide DependencyGraph
 * into a BraneTraViewModel. The arguments are stored at construction, and nothing is read from the
 * graph until createBraneTraViewModel runs. Each call builds a new view model with fresh helper
 * objects. Services the graph provides through its providers, such as logging, the ad context and
 * the mute state, are the graph's shared instances.
 */
package di

import ads.AdsManager
import app.attributes.AttributesRepositoryImpl
import app.clip.screen.BraneTraViewModel
import app.clips.di.ClipPositionHelper
import app.clips2.ClipIdRecorder
import app.clips2.ClipStateProvider
import app.clips2.RemoteClipLoader
import app.clips2.ThemeProvider
import app.storyteller.ads.StorytellerAdFetcher
import app.storyteller.ads.StorytellerAdRemoteDataSource
import app.storyteller.ads.StorytellerDelegateProvider
import app.storyteller.api.AuthorizedApiService
import cacheholder.ClipCacheHolder
import clip2.BraneTraModel
import clip2.ClipKey
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.search.SearchInput
import meldedor.ClipViewState

/**
 * What the clip list's view model is built from: the list's own arguments, and the SDK's services
 * from the dependency graph.
 */
internal class ClipListDependencies(
    private val startClipId: String,
    private val clipKey: ClipKey,
    private val feed: BraneTraModel?,
    private val searchInput: SearchInput?,
    private val theme: UiTheme.Theme?,
    private val isRestored: Boolean,
    private val openedReason: OpenedReason,
    private val clipAnalyticsHolder: ClipViewState,
) {
    /**
     * The argument list must match BraneTraViewModel's constructor position by position. The same
     * attributes object fills two slots. The two ThemeProvider(settings) slots are separate
     * instances over the same settings.
     */
    fun createBraneTraViewModel(): BraneTraViewModel {
        // Throws IllegalStateException if the SDK has not started and the graph does not exist
        // yet.
        val graph = DependencyGraph.getInstance()
        // Settings are read once and shared by the position helper and both theme providers.
        val settings = graph.settingsService.get()
        // The cast requires the inner repository to be an AttributesRepositoryImpl, as the graph
        // builds it; otherwise it throws ClassCastException.
        val attributes = graph.userAttributeRepository.get().repository as AttributesRepositoryImpl
        // One holder over the graph's shared clip cache, passed as the view model's clip cache
        // argument.
        val clipCache = ClipCacheHolder(graph.braneTraCacheStorage.get())
        // createApiRepository builds a new repository on each call, so the clip loader and the
        // state provider each get their own.
        return BraneTraViewModel(
            startClipId,
            feed,
            clipKey,
            searchInput,
            theme,
            isRestored,
            openedReason,
            clipAnalyticsHolder,
            RemoteClipLoader(graph.createApiRepository()),
            ClipStateProvider(graph.createApiRepository()),
            graph.loadingManager.get(),
            ClipIdRecorder(graph.braneTraCacheStorage.get()),
            ClipPositionHelper(settings),
            StorytellerAdFetcher(
                graph.adContextHolder.get(), graph.ioCoroutineScope.get(),
                StorytellerAdRemoteDataSource(graph.retrofit.get().create(AuthorizedApiService::class.java), graph.storytellerDependencies.get()),
                StorytellerDelegateProvider(), graph.fullScreenPlayerService.get(), graph.loggingService.get()
            ),
            attributes,
            ThemeProvider(settings),
            graph.adContextHolder.get(),
            graph.themeHolder.get(),
            ThemeProvider(settings),
            clipAnalyticsHolder.clipAnalyticsManager,
            clipAnalyticsHolder.clipAdsAnalyticsManager,
            AdsManager(),
            clipCache,
            attributes,
            graph.loggingService.get(),
            graph.globalMuteStateManager.get(),
            graph.context,
        )
    }
}
