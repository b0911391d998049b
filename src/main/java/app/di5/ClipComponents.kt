package app.di5

import app.clips.repo.ClipRepositoryImpl
import app.clips2.ClipIdRecorder
import app.interactions.BraneTraTypes
import app.interactions.ClipInteractionsController
import app.prefetch.ClipPreloader
import app.stories.InMemoryUserStatusStore
import app.timing.ClipTvAnalyticsServiceImpl
import com.torsano.data.ClipsScope
import common.ClipTvNavigator
import di.DependencyGraph

/** The TV clips screen's dependencies for one collection ([scope]), taken from the SDK's graph. */
class ClipComponents(private val scope: ClipsScope, private val graph: DependencyGraph) {

    companion object {
        fun forScope(scope: ClipsScope) = ClipComponents(scope, DependencyGraph.getInstance())
    }

    /** The clips seen on this screen: the view model forgets them when it is cleared, so the store is the screen's own. */
    private val viewedClips by lazy {
        InMemoryUserStatusStore(graph.prefsService.get(), graph.clipLikeService.get(), graph.clipShareService.get())
    }

    fun viewedClipsStore() = viewedClips

    fun clipPreloader() = ClipPreloader(graph.loadingManager.get())

    fun clipSessionTracker() = ClipIdRecorder(graph.braneTraCacheStorage.get())

    internal fun clipRepository() = graph.repositoryFactory.get() as ClipRepositoryImpl

    fun clipNavigator() = ClipTvNavigator(graph.context)

    fun clipPreferences() = graph.prefsService.get()

    /** The screen's clip analytics (what the screen calls its feed controller). */
    fun braneTraController() = ClipTvAnalyticsServiceImpl(
        ClipInteractionsController(
            scope, BraneTraTypes, graph.storytellerDependencies.get(), graph.interactionService.get(), graph.interactionsDaemon.get()
        ),
        graph.clipsAnalyticsContainer.get(),
        scope.collectionId
    )
}
