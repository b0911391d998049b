/*
 * Drives a story pager. It exposes the stories framed by spacers, the active story and page,
 * playback and mute state, and streams for finish requests, navigation, page changes and reloads.
 * The init blocks forward story items, story change events and screen events to a lazily fetched
 * onboarding provider for as long as viewModelScope lives. onRequestFinish packs a finish into a
 * FinishRequest on tapEvents. onCleared resets the session, reports the cleared story and strips
 * ad data. Pause and resume stop and restart a shared stopwatch.
 */
package app.pager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import app.di5.Dependencies
import di.DependencyGraph
import app.interactions.StoriesViewModel
import app.ads2.StorytellerDataSource
import app.ads2.StorytellerAdsRepository
import app.ads2.StoryScope
import app.ads2.StoriesDataModel
import app.ads.usecase.StoryAdsDependencies
import app.di2.EventFlow
import app.di2.OnPagerCleared
import mute.GlobalMuteStateManager
import interactionservice.InteractionService
import interactionservice.InteractionServiceImpl
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.InteractionSession
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job

class StoryViewModel(
    private val storyState: StorytellerDataSource,
    internal val pageRepository: StoryScope,
    private val sessionStore: Dependencies,
    private val playbackMode: PlaybackMode,
    private val openedReason: OpenedReason,
    internal val extras: HashMap<*, *>,
    private val interactionService: InteractionService,
    private val screenEventsFlow: EventFlow,
    private val globalMuteStateManager: GlobalMuteStateManager
) : BaseViewModel(), LifecycleObserver {
    /**
     * Read once at construction, so a later change to storyState.storiesDataModel is not picked up
     * here.
     */
    val storyData: StoriesDataModel = storyState.storiesDataModel

    // Child scope of viewModelScope with its own job
    internal val scope = CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext.job))
    /**
     * The cast assumes sessionStore is a DependencyGraph. The provider is fetched on first use,
     * which happens when the first story item, story change event or screen event arrives.
     */
    internal val analytics = lazy { (sessionStore as DependencyGraph).onboardingProvider.get() }
    val visibilityTracker = lazy { storyState.storiesNavigator }
    private val tileAnimator = lazy { StoryAdsDependencies(DependencyGraph.getInstance().storyAdsRepository.get(), storyData) }
    private val tileCache = lazy { TileSnapshotFactory(this) }
    /**
     * This is the same Lazy instance as analytics, so both names share one provider.
     */
    val playbackTracker = analytics
    var storyIndex = 0

    init {
        // Both collectors are launched in viewModelScope and stop when the view model is cleared.
        storyData.storyItems.onEach { playbackTracker.value.onStoriesUpdated(it) }.launchIn(viewModelScope)
        storyState.storiesNavigator.storyChangeEvents.onEach { playbackTracker.value.onPlaybackEvent(it) }.launchIn(viewModelScope)
        // Copies the global mute value once; later changes to mutableMuteState are not pushed into
        // the snapshot by this line.
        tileCache.value.isMuted = globalMuteStateManager.mutableMuteState.value
    }

    val isLoading = MutableStateFlow(false)
    val isPrepared: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isPaused = MutableStateFlow(false)
    /** The pager plays while it is not paused (the page view models read it). */
    val isPlayingFlow = isPaused.map { !it }
    private val _volume = MutableStateFlow(0f)

    val muteState: StateFlow<Boolean> = globalMuteStateManager.muteState

    private val metricsTimer = lazy { MetricsTimer(this) }
    /**
     * There is no replay, and when the 8192-slot buffer is full the oldest request is dropped, so
     * tryEmit does not fail. With no subscriber at the moment of emission, the request is lost.
     */
    val tapEvents = MutableSharedFlow<FinishRequest>(0, 8192, BufferOverflow.DROP_OLDEST)
    private val navigationEvents = MutableSharedFlow<NavigationAction>(0, 8192, BufferOverflow.DROP_OLDEST)
    val navigationFlow: SharedFlow<NavigationAction> = navigationEvents.asSharedFlow()

    val selectedPage = MutableStateFlow<Page?>(null)
    /**
     * Unlike tapEvents, this replays up to 8192 past page events to each new subscriber.
     */
    val pageEvents = MutableSharedFlow<PageChangeEvent>(8192, 8192, BufferOverflow.DROP_OLDEST)

    // Pager stories framed by a spacer on each side
    val storiesFlow: StateFlow<List<Story>> = storyData.pagerStories.map { stories ->
        listOf(Story.SPACER) + stories + listOf(Story.SPACER)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf(Story.SPACER, Story.SPACER))
    val currentStory = storyData.activeStory

    init {
        // getCurrentStory falls back to Story.EMPTY, so this log works even before a story is
        // active.
        DependencyGraph.getInstance().loggingService.get().info(
            "${this::class.java.simpleName}: dataLoaded, stories = $storiesFlow, currentStory = ${getCurrentStory().id}",
            "Storyteller"
        )
        screenEventsFlow.events.onEach { analytics.value.onScreenEvent(it) }.launchIn(viewModelScope)
    }

    /**
     * This flow has no buffer or replay, so emit suspends until every current subscriber takes the
     * value. With no subscribers, emit returns at once.
     */
    internal val reloadEvents = MutableSharedFlow<Unit>()
    val reloadFlow: SharedFlow<Unit> = reloadEvents.asSharedFlow()

    private val identityHelpers = lazy { app.lifecycle.IdentityHelpers() }

    var isDisposed = false

    var isActive = false

    companion object

    /**
     * Stamps the request time and picks the reason. It then emits a FinishRequest carrying the
     * current story id and onFinish. onFinish is passed along inside the request and is not
     * invoked here.
     */
    fun onRequestFinish(
        isUserInitiated: Boolean,
        finishReason: ClosedReason? = null,
        interaction: String? = null,
        onFinish: () -> Unit
    ) {
        identityHelpers.value.lastFinishRequestTime = System.currentTimeMillis()
        // The reason is finishReason's serialized value when present, otherwise interaction. For
        // example, finishReason null with interaction "swipe" gives "swipe", and both null gives
        // null.
        val reason = finishReason?.serializedValue ?: interaction
        DependencyGraph.getInstance().loggingService.get().info(
            "${StoryViewModel::class.java.simpleName}: onRequestFinish, storyIndex = " +
                "${storyData.pagerStories.value.indexOfFirst { it == getCurrentStory() }}, storyId = ${getCurrentStory().id}",
            "Storyteller"
        )
        storyData.pagerStories.value.indexOfFirst { it == getCurrentStory() }
        val storyId = getCurrentStory().id
        findCurrentPage()?.playCardUri
        tapEvents.tryEmit(FinishRequest(storyId, reason, onFinish, isUserInitiated))
    }

    /**
     * Always marks the finish as user initiated and passes a no-op callback.
     */
    fun finishWithReason(reason: ClosedReason?) {
        onRequestFinish(
            isUserInitiated = true,
            finishReason = reason,
            interaction = null,
            onFinish = { }
        )
    }

    /**
     * Finds the storiesData entry whose story id matches the current story and returns its active
     * page value. The result is null when no entry matches or the entry has no activePage.
     */
    fun findCurrentPage(): Page? {
            return storyData.storiesData.values.find { it.story.id == getCurrentStory().id }?.activePage?.value
        }

    fun getCurrentStory(): Story {
        return currentStory.value ?: Story.EMPTY
    }

    override fun onCleared() {
        super.onCleared()
        (interactionService as InteractionServiceImpl).session = InteractionSession.EMPTY
        // An ad story is reported with an empty id instead of its own.
        val selectedPage = if (getCurrentStory().isAd) "" else getCurrentStory().id

        screenEventsFlow.events.tryEmit(OnPagerCleared(selectedPage))
        DependencyGraph.getInstance().loggingService.get().info("Request animating story id =  $selectedPage", "TileAnimation")
        // Rebuilds pagerStories from storyItems in their order, replacing whatever list the pager
        // held.
        storyData.pagerStories.update {
            storyData.storyItems.value.map { it.story }
        }

        // The cast requires a StorytellerAdsRepository.
        val adsCache = tileAnimator.value.storyAdsRepository as StorytellerAdsRepository
        adsCache.pageAdIds.clear()
        adsCache.storyAdIds.clear()
        // Story.copy builds new Story objects, but each Page is mutated in place and reused. Any
        // other holder of those pages therefore also sees standardAdMetaData as null.
        tileAnimator.value.storiesDataModel.pagerStories.update { list ->
            list.map { story ->
                story.copy(
                    pages = story.pages.map { page ->
                        page.standardAdMetaData = null
                        page
                    }
                )
            }
        }

        // Clears the snapshot's active page once the ad data is gone.
        tileCache.value.activePageFlow.value = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Folds the running span into elapsed. For example, startedAt 1000, now 4000 and elapsed
        // 500 give 3500. The isRunning check keeps a second pause from counting the span again.
        val stopwatch = tileCache.value.stopwatch
        if (stopwatch.isRunning) {
            stopwatch.elapsed = System.currentTimeMillis() - stopwatch.startedAt + stopwatch.elapsed
            stopwatch.isRunning = false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // A new span starts only when the stopwatch is stopped, so a repeated resume does not
        // reset startedAt or lose time.
        val stopwatch = tileCache.value.stopwatch
        if (!stopwatch.isRunning) {
            stopwatch.startedAt = System.currentTimeMillis()
            stopwatch.isRunning = true
        }

    }
}
