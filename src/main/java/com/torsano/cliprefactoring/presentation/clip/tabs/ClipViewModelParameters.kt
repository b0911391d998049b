/*
 * A ViewModelProvider.Factory that builds a ClipViewModel for one clip route. The route's own
 * values arrive through the constructor, and every service is fetched from the DependencyGraph
 * instance only when create runs. modelClass is never read, so the factory yields a ClipViewModel
 * whatever class is asked for. Some services are built once and passed into two constructor slots,
 * so both roles share one object and its state.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.clip.viewmodel2.ClipViewModel
import app.clips2.ClipLoader
import app.clips2.ClipStateProvider
import app.di2.AppContextHolder
import app.clips2.ClipCollectionChecker
import app.clips2.ClipDescriptionChecker
import app.clip.remote.ClipApi
import app.storyteller.ads.StorytellerDelegateProvider
import app.ui.sheet.WebViewContainerCache
import cacheholder.ClipCacheHolder
import clip2.ClipKey
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import di.DependencyGraph
import media.volume.VolumeChangeManager
import meldedor.ClipViewState
import okhttp3.OkHttpClient

/**
 * Builds the clip screen's view model for one route: the route's arguments, and its services from the
 * SDK's graph.
 */
internal class ClipViewModelParameters(
    private val theme: UiTheme.Theme,
    private val state: StorytellerEmbeddedClipsState?,
    private val context: Context,
    private val startClipId: String,
    private val clipKey: ClipKey,
    private val searchInput: SearchInput?,
    private val isSelectable: Boolean,
    private val clipAnalyticsHolder: ClipViewState,
) : ViewModelProvider.Factory {

    /**
     * Silences the warning for the unchecked casts to HashMap and to T below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val graph = DependencyGraph.getInstance()
        // Fetched once: the logger goes to both ActionManager and the web view cache, and settings
        // fills two constructor slots.
        val logger = graph.loggingService.get()
        val settings = graph.settingsService.get()
        // One ActionManager fills two parameters of ClipViewModel.
        val actionManager = ActionManager(
            AppContextHolder(graph.context), logger,
            ClipDescriptionChecker(graph.retrofit.get().create(ClipApi::class.java)),
            ClipCollectionChecker(graph.repositoryFactory.get())
        )
        // Likewise one ClipLoader and one ClipStateProvider each fill two parameters, while
        // createApiRepository is called separately for every repository it feeds.
        val clipLoader = ClipLoader(graph.createApiRepository())
        val clipStateProvider = ClipStateProvider(graph.createApiRepository())
        // Arguments are positional, so their order must match ClipViewModel's constructor exactly.
        // The application context is passed rather than the route's context, so the view model
        // does not keep the context it was given.
        return ClipViewModel(
            startClipId,
            clipKey,
            searchInput,
            isSelectable,
            theme,
            clipAnalyticsHolder.clipsByKey as HashMap<Any, Any>?,
            graph.themeHolder.get(),
            StorytellerDelegateProvider(),
            clipLoader,
            clipLoader,
            graph.createApiRepository(),
            ClipCacheHolder(graph.braneTraCacheStorage.get()),
            actionManager,
            actionManager,
            WebViewContainerCache(graph.context, OkHttpClient(), logger),
            context.applicationContext,
            clipAnalyticsHolder.clipAnalyticsManager,
            clipAnalyticsHolder.clipAdsAnalyticsManager,
            clipStateProvider,
            clipStateProvider,
            graph.createApiRepository(),
            settings,
            graph.globalMuteStateManager.get(),
            VolumeChangeManager(),
            settings,
        ) as T
    }
}
