/*
 * Derives, for one page of a story in a pager, whether the page is resumed, selected, playing and
 * allowed to show an ad, using the shared stories state and the pager view model. Lifecycle
 * callbacks set isResumed and restart isReady. The flows built in the init blocks combine that
 * with the active story and active page, and collectors reset isReady when the page leaves play.
 * Ad progress is reported as quartile events, and page opens go to the stories view model for
 * analytics.
 */
package app.pager.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torsano.Storyteller
import customviews.StoryPlayer
import customviews.StorytellerPlayerImpl
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.ui.pager.pages.CombinedFlowFactory
import app.ads2.StorytellerDataSource
import app.ads2.StoriesDataModel
import app.ads2.StoryNavigator
import app.ads2.StoryData
import app.interactions.StoriesViewModel
import app.di5.Dependencies
import app.pager.StoryPageViewModel as StoryPagerViewModel
import app.settings.SettingsRepository2
import app.settings.SettingsRepositoryImpl

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

abstract class StoryPageViewModel(
    val storytellerState: StorytellerDataSource,
    val storyPagerViewModel: StoryPagerViewModel,
    val storyId: String,
    val pageId: String,
    val dependencies: Dependencies,
    val extras: HashMap<String, String>,
    val storytellerPlayer: StoryPlayer,
    val settingsRepository: SettingsRepository2,
) : ViewModel(), LifecycleObserver {

    /**
     * Set true only by the job launched in onResume; cleared on resume, when isPageActive turns
     * true, and when the story stops being the active one.
     */
    val isReady = MutableStateFlow(false)
    val viewStateLazy = lazy { storyPagerViewModel.storiesViewModel }
    val analyticsTracker = viewStateLazy
    val storiesState: StoriesDataModel = storytellerState.storiesDataModel
    val config: StoryNavigator = storytellerState.storiesNavigator

    /**
     * Falls back to the empty story data when the id is not in the map, so story is never null.
     */
    val story: Story = (storiesState.storiesData[storyId] ?: StoryData.EMPTY).story
    /**
     * Is -1 when the story is not among the pager stories; it is read once at construction and not
     * updated.
     */
    val storyIndex: Int = storiesState.pagerStories.value.indexOfFirst { it.id == storyId }
    /**
     * Starts at 0, so the first tracked call fires every quartile already reached.
     */
    var previousProgress: Float = 0F

    init {
        // The index of the page is looked up but not used.
        story.pages.indexOfFirst { it.id == pageId }
    }

    val currentPageFlow = storyPagerViewModel.storyStateHolder.activePage.map { it.id == pageId }
    val page: Page = story.getPage(pageId) ?: Page.EMPTY

    val isResumed = MutableStateFlow(false)
    // Read by the page view models under these names.
    /** True while this page is its story's active page. */
    val isPageSelected get() = currentPageFlow
    /** True while the page is resumed and selected: shown to the user. */
    val pageVisible = combine(isResumed, currentPageFlow) { resumed, current -> resumed && current }
    val isPageReady: StateFlow<Boolean> get() = isReady
    /** Emits when the page has played to its end (its timer or its video). */
    val pageCompleted = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val isPlaying: StateFlow<Boolean>
    val canShowAd: StateFlow<Boolean>

    init {
        val resumedOnPage =
            combine(isResumed, currentPageFlow) { resumed, current -> resumed && current }
                .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        // True while the active story is this story; false when it is another story or null.
        isPlaying =
            storiesState.activeStory
                .map { it?.id == storyId }
                .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        // Shared eagerly; the resulting state is not kept.
        storiesState.activeStory
            .map { it?.id != storyId }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        // True only when the page is resumed and selected, its story is active, and the pager
        // reports playing.
        canShowAd =
            combine(
                resumedOnPage,
                isPlaying,
                storyPagerViewModel.state.isPlayingFlow,
            ) { resumed, playing, pagerPlaying ->
                resumed && playing && pagerPlaying
            }
                .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /**
     * Progress values that arrive while canShowAd is false are dropped, but the last accepted
     * value is paired again whenever another input changes. The flag is true only when canShowAd
     * and pager playing hold and no loading, player or overlay flag is set; for example, progress
     * 0.4 with the overlay visible yields 0.4 paired with false.
     */
    val uiState =
        combine(
            storyPagerViewModel.progressFlow.filter { canShowAd.value },
            combine(
                storyPagerViewModel.isLoadingFlow,
                storyPagerViewModel.isStoryPlayerVisible,
                storyPagerViewModel.isOverlayVisible,
            ) { first, second, third ->
                first || second || third
            },
            storyPagerViewModel.state.isPlayingFlow,
            canShowAd,
        ) { progress, anyFlag, pagerPlaying, active ->
            progress to (active && pagerPlaying && !anyFlag)
        }

    /**
     * True when this story is not the active one and this page is not the active page; starts
     * true.
     */
    val isPageActive =
        combine(isPlaying, currentPageFlow) { playing, current -> !playing && !current }
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val lazyState = lazy(CombinedFlowFactory(this))

    /**
     * Starts as a plain Job so the cancel calls in onResume and onPaused always have a job to act
     * on.
     */
    var progressJob: Job = Job()

    val isMuted: Boolean
        get() {
            // Muted means the player's volume is exactly 0; a null player counts as not muted.
            return (storytellerPlayer as StorytellerPlayerImpl).player?.volume == 0F
        }

    init {
        // Both collectors only ever clear isReady; only the job launched in onResume sets it true.
        isPageActive
            .onEach { active ->
                if (active) isReady.value = false
            }
            .launchIn(viewModelScope)

        isPlaying
            .onEach { playing ->
                if (!playing) isReady.value = false
            }
            .launchIn(viewModelScope)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isResumed.value = true
        // Cancels the previous job before the reset so an older launch cannot set isReady
        // afterwards.
        progressJob.cancel()
        isReady.value = false
        progressJob =
            viewModelScope.launch {
                isReady.value = true
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
        progressJob.cancel()
        isResumed.value = false
    }

    // Reports every ad quartile crossed since the previous call; several can fire at once.
    fun trackAdProgress(progress: Float) {
        // previousProgress is not updated while tracking is off or the page is not an ad, so
        // quartiles crossed during that time fire on the first tracked call.
        if (page.isAd && Storyteller.isAdTrackingEnabled.get()) {
            val story = story
            // A threshold fires only when crossed upward since the last call: previous 0.2 and
            // progress 0.8 fires the first, mid and third events together, and a repeat call at
            // 0.8 fires none.
            if (previousProgress < .25f && progress >= .25f) {
                val tracker = analyticsTracker.value as StoriesViewModel
                tracker.trackAdQuartile(story, page, StorytellerUserActivity.EventType.AD_PAGE_FIRST_QUARTER)
            }

            if (previousProgress < .5f && progress >= .5f) {
                val tracker = analyticsTracker.value as StoriesViewModel
                tracker.trackAdQuartile(story, page, StorytellerUserActivity.EventType.AD_PAGE_MID)
            }

            if (previousProgress < .75f && progress >= .75f) {
                val tracker = analyticsTracker.value as StoriesViewModel
                tracker.trackAdQuartile(story, page, StorytellerUserActivity.EventType.AD_PAGE_THIRD)
            }

            if (previousProgress < 1f && progress >= 1f) {
                val tracker = analyticsTracker.value as StoriesViewModel
                tracker.trackAdQuartile(story, page, StorytellerUserActivity.EventType.AD_PAGE_COMPLETE)
            }

            // Stored even when lower, so seeking back below a threshold lets it fire again when
            // crossed.
            previousProgress = progress
        }
    }

    open fun createUiFlow(): StateFlow<Any?> = uiFlow

    /** The same UI state flow; each subclass overrides either this or createUiFlow. */
    open val uiFlow: StateFlow<Any?> get() = createUiFlow()

    /** The page is on screen: the analytics now watch it. */
    fun onPageShown(pageId: String) {
        // Ids of other pages are ignored.
        if (pageId == page.id) viewStateLazy.value.trackPageOpened(story, page)
    }
}
