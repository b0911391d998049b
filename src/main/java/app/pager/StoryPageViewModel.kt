/*
 * Holds the per-story state of a story player. It looks up the story's data in the pager's shared
 * state by id, then combines the active page with a loading flag into flows that decide whether
 * the action button, the share button and ad tracking apply. The pause state comes from combined
 * flows (a share in progress, the loading flag, an open bottom sheet); it is written into isPaused
 * and reported to analytics with the active page. Shares go out either as a text intent or through
 * a download coroutine, and page actions go to the action manager, whose event stream sends back
 * shares, sheets and a request to close the player. onResume ends the share hold, and onCleared
 * disposes this instance's image requests and cancels the action manager's scope.
 */
package app.pager

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.domain.entities.OpenedReason
import app.clips.di.ClipLoader
import com.torsano.Storyteller
import com.torsano.data.SearchScope
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.ActionType
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.remote.dtos.ActionTypeDto
import com.torsano.ui.compose.components.cards.ActionManager
import cards.PageButtonOpenAction
import cards.MediaLoadingEventWrapper
import cards.ShareEvent
import cards.ShowBottomSheetEvent
import com.torsano.LoadingStarted
import com.torsano.domain.entities.ClosedReason
import kotlinx.coroutines.flow.update
import app.di5.Dependencies
import di.DependencyGraph
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.torsano.remote.dtos.PageType
import app.ads.usecase.SharingTextBuilder
import downloads.TrackingCache
import video.preload.PreloadListener
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.di2.LoadingManager
import app.logging2.Logger2
import app.feed.PreferenceHolder
import app.feed.PreferenceHolderAlt
import app.factory.StoryShareHelper
import app.interactions.Sink as StoryEventSender
import app.ads2.StoryData
import app.ui.sheet.WebViewContainerCache

/**
 * ViewModel for the pages of a single story.
 */
class StoryPageViewModel(
    storyId: String,
    internal val state: StoryViewModel,
    internal val playbackMode: PlaybackMode,
    internal val dependencies: Dependencies,
    internal val loadingManager: LoadingManager,
    internal val downloadService: TrackingCache,
    internal val loggingService: Logger2,
    internal val webViewPreloader: WebViewContainerCache,
    internal val preferenceHolderAlt: PreferenceHolderAlt,
    internal val preferenceHolder: PreferenceHolder,
    internal val actionManager: ActionManager,
) : ViewModel(), LifecycleObserver, PreloadListener {
    companion object {
        /**
         * Whether the page carries an action with all the data its action type needs.
         */
        @JvmStatic
        fun isActionable(it: Page): Boolean {
            // Native ad pages are never actionable, whatever action they carry.
            if (it.isNativeAd()) {
                return false
            }
            // A page with no action has a null type, so it falls to the else branch and returns
            // false there.
            when (it.action?.type) {
                // In-app actions need both a non-blank text and a non-blank url.
                ActionType.IN_APP -> {
                    val text = it.action!!.text
                    if (text.isNullOrBlank()) {
                        return false
                    }
                    val target = it.action!!.url
                    if (target.isNullOrBlank()) {
                        return false
                    }
                }
                // These types pass with no text or url check, so a CLIP action with a blank url
                // still counts as actionable.
                ActionType.STORY,
                ActionType.STORY_CATEGORY,
                ActionType.CLIP,
                ActionType.CLIP_COLLECTION,
                ActionType.SHEET -> Unit
                else -> {
                    // The else branch covers a null action and every remaining type, including
                    // NONE; for these, a missing action, url or text gives false.
                    val action = it.action ?: return false
                    val url = action.url
                    if (url.isNullOrBlank()) {
                        return false
                    }
                    val text = it.action!!.text
                    if (text.isNullOrBlank()) {
                        return false
                    }
                }
            }
            return true
        }
    }

    /**
     * Holds the running media download, so that a new media share can cancel the previous one.
     */
    internal var shareJob: Job? = null

    /**
     * The value is read once at construction, so later changes to state.analytics are not seen
     * here.
     */
    internal val storiesViewModel = state.analytics.value
    /**
     * Lazy, so it is built on the first share; by then pageIndexer, which is declared below, has
     * been initialised.
     */
    internal val storyShareHelper: StoryShareHelper by lazy { DependencyGraph.getInstance().let { StoryShareHelper(it.context, it.loggingService.get(), SharingTextBuilder(it.settingsService.get(), pageIndexer), state.pageRepository) } }
    @Suppress("UNCHECKED_CAST")
    internal val intentExtras = state.extras as HashMap<String, Any?>
    internal val pageIndexer = state.storyData
    internal val storyRepository = state.visibilityTracker.value

    internal val isLoadingFlow = MutableStateFlow(false)
    internal val isSharingFlow = MutableStateFlow(false)
    /**
     * No replay and one buffered slot that drops the oldest value, so emitting never suspends and
     * only the newest pending signal is kept.
     */
    internal val pageEvents =
        MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    internal val pageFlow = MutableStateFlow<BottomSheetState>(
        ClosedSheetState(),
    )
    internal val pageStateFlow = pageFlow.asStateFlow()
    /**
     * True whenever the sheet state is anything other than closed.
     */
    internal val pageCountFlow = pageFlow.map { it !is ClosedSheetState }
    /**
     * An id missing from storiesData yields StoryData.EMPTY rather than null.
     */
    internal val storyStateHolder: StoryData =
        pageIndexer.storiesData[storyId] ?: StoryData.EMPTY
    /**
     * Eager sharing keeps the value current from construction; it reads false until the first page
     * arrives.
     */
    internal val activeFlow = combine(
        storyStateHolder.activePage.map { isActionable(it) },
        isLoadingFlow,
        { actionable, loading -> actionable && !loading },
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false,
    )
    /**
     * Sharing is allowed unless the page is a quiz, a poll or an ad, or something is loading.
     */
    internal val sharePageFlow = combine(
        storyStateHolder.activePage,
        isLoadingFlow,
        { page, loading -> page.type != PageType.QUIZ && page.type != PageType.POLL && !loading && !page.isAd },
    )
    /**
     * Emits the active page while the action button is active, otherwise null.
     */
    internal val actionPageFlow = combine(
        activeFlow,
        storyStateHolder.activePage,
        { active, page -> if (active) page else null },
    )
    internal val pageKeyFlow = storyStateHolder.activePage.map { it.id }
    internal val isStoryPlayerVisible = MutableStateFlow(false)
    /**
     * The flow is cold, so the lambda reads isAdStory only when a collector runs it, after
     * construction has finished.
     */
    internal val adTrackingFlow = combine(
        storyStateHolder.activePage,
        isLoadingFlow,
        { page, loading -> page.type != PageType.QUIZ && !loading && !isAdStory && !page.isAd },
    )
    /**
     * A snapshot taken at construction; performAction instead reads the global flag at the time of
     * the tap.
     */
    internal val adTrackingEnabled = MutableStateFlow(
        Storyteller.isAdTrackingEnabled.get()
    )
    internal val adTrackingEnabledFlow = adTrackingEnabled.asStateFlow()

    // The story's shared state: StoryFragment, the page fragments and the page view models
    // (app.pager.flow.StoryPageViewModel's storyPagerViewModel) read it under these names.
    /** True while a touch hold, a share or a sheet holds the story (set in init). */
    val isPaused = MutableStateFlow(false)
    val isUserPaused: StateFlow<Boolean> get() = isPaused
    /** True while the story's fragment is resumed. */
    val isForeground = MutableStateFlow(false)
    /** True while this story is the pager's current story. */
    val isPagerVisible: StateFlow<Boolean> =
        state.currentStory.map { it?.id == storyId }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /** True while an overlay (onboarding, tips) covers the story. */
    val isOverlayVisible = MutableStateFlow(false)
    val overlayState: StateFlow<Boolean> get() = isOverlayVisible
    /** Progress of the page that plays, 0..1; the page view models write it. */
    val progressFlow = MutableStateFlow(0f)
    val progressState: StateFlow<Float> get() = progressFlow
    /** The story navigator's page changes: the fragment moves its pager to them. */
    val navigationEvents get() = storyRepository.pageChangeEvents
    /** Index of the story among the pager's stories (-1 while it is not there). */
    val storyIndex: Int get() = state.storiesFlow.value.indexOfFirst { it.id == storyStateHolder.story.id }

    fun isActionButtonVisible(page: Page): Boolean = isActionable(page)

    /** The playing page ran its duration: the story moves on. */
    fun onPageFinished() = storyRepository.moveToNextPage(OpenedReason.STORY_AUTO_PLAYBACK)

    fun onPageCompleted() {
        storiesViewModel.pageFlow?.value?.let { storiesViewModel.trackPageCompleted(it) }
    }

    init {
        viewModelScope.launch {
            // The prefetch waits 600 ms; if the ViewModel is cleared first, the coroutine is
            // cancelled and nothing is prefetched.
            delay(600L)
            val preloader = loadingManager.imageRequestManager
            // Video pages prefetch the playcard, image pages the page URI, and poll and quiz pages
            // each of their images.
            for (page in storyStateHolder.story.pages) {
                // Passing this as the owner registers the request under this ViewModel, so
                // onCleared can dispose it.
                if (page.type == PageType.VIDEO) preloader.prefetchImage(page.playcardUrl, this@StoryPageViewModel)
                if (page.type == PageType.IMAGE) preloader.prefetchImage(page.url, this@StoryPageViewModel)
            }
        }

        // Clears the loading flag whenever a page arrives; the page itself is ignored.
        storyStateHolder.activePage.onEach { isLoadingFlow.value = false }.launchIn(viewModelScope)

        // The collection runs until viewModelScope is cancelled.
        viewModelScope.launch {
            // The action manager's events: share the page, show a sheet over it, or close the
            // player once the content a page action opens starts loading.
            actionManager.actionEventsFlow.collect { event ->
                when {
                    // share(true) skips the share-tap analytics that a button tap records.
                    event is ShareEvent -> share(true)
                    event is ShowBottomSheetEvent -> pageFlow.update { event.state }
                    // Only a LoadingStarted event closes the player; other media events are
                    // ignored.
                    event is MediaLoadingEventWrapper && event.event is LoadingStarted -> state.finishWithReason(ClosedReason.PAGE_ACTION_BUTTON)
                }
            }
        }

        // For example, visible false and loading true give held true; with the sheet closed, the
        // story is still paused.
        val visibilityAndLoading = combine(
            isStoryPlayerVisible,
            isLoadingFlow,
        ) { visible, loading -> visible || loading }
        val withPageCount = combine(
            visibilityAndLoading,
            pageCountFlow,
        ) { held, sheetOpen -> held || sheetOpen }
        // Repeated equal values are dropped, but a page change still re-runs the combine below, so
        // trackAdPaused also fires once for each new page.
        val pagerHandle = withPageCount.distinctUntilChanged()

        combine(
            pagerHandle,
            storyStateHolder.activePage,
        ) { paused, page ->
            // The story is held while a share, a sheet or a touch is over it; ad pages report it.
            isPaused.value = paused
            storiesViewModel.trackAdPaused(storyStateHolder.story, page, paused)
        }.launchIn(viewModelScope)

        // Each sheet state is reported with whatever page is active at that moment.
        pageStateFlow.onEach { storiesViewModel.trackSheet(storyStateHolder.story, storyStateHolder.activePage.value, it) }
            .launchIn(viewModelScope)
    }

    /**
     * Declared after the init block, so this is set only after init has run.
     */
    internal val isAdStory = storyStateHolder.story.isAd

    fun share(isFromSheet: Boolean) {
        val storyData = storyStateHolder
        val page = storyData.activePage.value
        val story = storyData.story
        // Taps are tracked only when the share did not come from a sheet, and only for a real
        // story and page.
        if (!isFromSheet) {
            val analytics = storiesViewModel
            if (story != Story.EMPTY && page != Page.EMPTY) {
                analytics.trackShareTapped(story, page)
            }
        }
        // The share hold starts before the share runs; onResume or a failed download clears it.
        isStoryPlayerVisible.value = true
        // The global visibility flag is raised only when the page repository is a SearchScope.
        if (state.pageRepository is SearchScope) {
            Storyteller.setStoryPlayerVisible(true)
        }

        // For any other share method nothing is sent, and the hold stays set until onResume.
        when (page.shareMethod) {
            ShareMethod.LINK -> {
                val shareHelper = storyShareHelper
                val mode = playbackMode
                val message = StringBuilder()
                    .append(StoryShareHelper::class.java.simpleName)
                    .append(": shareLink, contentUrl = ")
                    .append(page.action?.url)
                    .append(", storyId = ")
                    .append(page.storyId)
                    .append(", playbackMode = ")
                    .append(mode)
                    .toString()
                shareHelper.loggingService.info(message, "Storyteller")
                val title = story.titles.longDisplay
                // The sharing text is built from the story's long title, the page's share url and
                // the page itself.
                val shareText = shareHelper.getSharingTextUseCase.buildSharingText(
                    story.titles.longDisplay,
                    page.shareUrl,
                    page,
                    false,
                )
                // A standard plain-text send intent, with the story title as subject and the built
                // text as body.
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.SUBJECT", title)
                intent.putExtra("android.intent.extra.TEXT", shareText)
                shareHelper.shareStory(intent, story, page, mode, intentExtras)
            }
            ShareMethod.MEDIA -> {
                // Cancels any download still running, so only the latest media share completes.
                shareJob?.cancel(null)
                shareJob = viewModelScope.launch {
                    try {
                        // The download returns the content uri and its mime type, which are passed
                        // straight to the share helper.
                        val (contentUri, mimeType) = downloadService.download(page.id, page.uri)
                        storyShareHelper.shareMediaStream(story, page, contentUri, mimeType, playbackMode, intentExtras)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: RuntimeException) {
                        loggingService.error("Failed to download content to share", "Storyteller", e)
                        // On failure the player is marked as hidden (and the global flag for a SearchScope).
                        isStoryPlayerVisible.value = false
                        if (state.pageRepository is SearchScope) Storyteller.setStoryPlayerVisible(false)
                    }
                }
            }
            else -> Unit
        }
    }

    fun performAction(activity: FragmentActivity) {
        val storyData = storyStateHolder
        val page = storyData.activePage.value
        // A null action also differs from NONE, so a page without an action still reaches the tap
        // tracking.
        if (page.action?.type != ActionType.NONE) {
            val analytics = storiesViewModel
            val story = storyData.story
            if (story != Story.EMPTY && page != Page.EMPTY) {
                if (page.isAd) {
                    // Ad taps are tracked only while the global ad-tracking flag is on at the time
                    // of the tap.
                    if (Storyteller.isAdTrackingEnabled.get()) {
                        analytics.trackActionTapped(story, page, StorytellerUserActivity.EventType.AD_ACTION_BUTTON_TAPPED)
                    }
                } else {
                    analytics.trackActionTapped(story, page, StorytellerUserActivity.EventType.ACTION_BUTTON_TAPPED)
                }
            }
        }
        // Standard ads are tracked but get no action handling.
        if (page.isStandardAd()) {
            return
        }

        // The handler runs in viewModelScope, so it is cancelled if the ViewModel is cleared.
        if (page.action != null) {
            viewModelScope.launch {
                // The page's action goes to the handler together with the view model's intent extras.
                actionManager.handleAction(activity, PageButtonOpenAction(page.action, intentExtras))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Dispose the image requests started on behalf of this ViewModel
        val registry = loadingManager.imageRequestManager.registry
        // Locking the map makes disposing and removing this owner's requests one step for any code
        // that synchronises on the same map.
        synchronized(registry.requestsByOwner) {
            registry.requestsByOwner[this]?.forEach { request ->
                request.dispose()
            }
            registry.requestsByOwner.remove(this)
        }
        // Cancelling the action manager's scope ends its work along with this ViewModel.
        actionManager.scope.cancel(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Coming back to the fragment, for example after the share sheet closes, ends the share
        // hold that share() set.
        isStoryPlayerVisible.value = false
        if (state.pageRepository is SearchScope) {
            Storyteller.setStoryPlayerVisible(false)
        }
        isForeground.value = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // isForeground is false between ON_PAUSE and the next ON_RESUME.
        isForeground.value = false
    }
}
