package app.pager.flow

import androidx.lifecycle.viewModelScope
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import app.di5.Dependencies
import app.pager.StoryPageViewModel as StoryPagerViewModel
import customviews.StoryPlayer
import customviews.StorytellerPlayerImpl
import com.torsano.ui.pager.pages.ResetVideoTimer
import storyteller.progress.StoryProgressTracker
import mute.GlobalMuteStateManager
import app.ads2.StorytellerDataSource
import app.settings.SettingsRepository2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Derives the playback state of one page from pager-level flows, the page's own selection and
 * audio focus.
 */
class StoryPlaybackViewModel(
    muteStorage: GlobalMuteStateManager,
    dataSource: StorytellerDataSource,
    storyPagerViewModel: StoryPagerViewModel,
    networkFactory: Dependencies,
    storyId: String,
    pageId: String,
    settings: HashMap<String, String>,
    storytellerPlayer: StoryPlayer,
    settingsRepository: SettingsRepository2,
) :
    StoryPageViewModel(
        dataSource,
        storyPagerViewModel,
        storyId,
        pageId,
        networkFactory,
        settings,
        storytellerPlayer,
        settingsRepository,
    ) {

    var isLoaded: Boolean = false
    var isPlayingNow: Boolean = false
    /** Set while a native video ad plays (NativeAdFragment). */
    var isPaused: Boolean = false
    val playerActionState: MutableStateFlow<StorytellerPlayerAction> =
        MutableStateFlow(StorytellerPlayerAction.IDLE)

    val playerActions: StateFlow<StorytellerPlayerAction> = playerActionState.asStateFlow()

    val muteFlow = muteStorage.muteState
    /** True while the shared player plays (PlayerListener keeps its isPlaying under isPaused). */
    val playingFlow: StateFlow<Boolean> get() = (storytellerPlayer as StorytellerPlayerImpl).isPausedFlow
    /**
     * Starts false, so playback stays disallowed until focus is reported.
     */
    val audioFocusFlow = MutableStateFlow(false)

    /**
     * page.duration is in seconds: 15 gives 15000 ms. Every tick with elapsed time at or past the
     * duration calls onPageFinished, until elapsedTime is reset.
     */
    val progressTimer = StoryProgressTracker(scope = viewModelScope).apply {
        durationTime = page.duration * 1000L
        elapsedTime = 0L
        tickAction = { _, _ ->
            // ProgressTickAction's body: the ad quartiles and the story's progress bar follow the timer.
            trackAdProgress(progress())
            storyPagerViewModel.progressFlow.value = progress()
            if (elapsedTime >= durationTime) {
                isPaused = false
                storyPagerViewModel.onPageFinished()
            }
        }
    }

    init {
        // Playback is allowed only while the pager and this page are both active
        val playbackAllowed = combine(
            storyPagerViewModel.isForeground,
            isPageSelected,
            audioFocusFlow,
            storyPagerViewModel.isPagerVisible,
            storyPagerViewModel.isUserPaused,
        ) { isForeground, isSelected, audioFocused, isPagerVisible, isUserPaused ->
            isForeground && isSelected && audioFocused && isPagerVisible && !isUserPaused
        }

        // Deselecting pauses the shared player at once, without waiting for the combined flag.
        isPageSelected.onEach { isSelected ->
            if (!isSelected) {
                isPlayingNow = false
                progressTimer.elapsedTime = 0L
                storytellerPlayer.setPlaying(false, false)
            }
        }.launchIn(viewModelScope)

        // Stays IDLE until combine has a value from all five sources.
        playbackAllowed.onEach { allowed ->
            playerActionState.value =
                if (allowed) StorytellerPlayerAction.Play else StorytellerPlayerAction.Pause(true)
        }.launchIn(viewModelScope)

        pageCompleted.onEach {
            // The timer is reset before the pager is notified, so the next viewing starts from
            // zero.
            progressTimer.elapsedTime = 0L
            storyPagerViewModel.onPageCompleted()
        }.launchIn(viewModelScope)

        pageVisible.onEach { isVisible ->
            if (isVisible) {
                onPageShown(pageId)
            }
        }.launchIn(viewModelScope)

        // A page left (neither current nor of the playing story) starts over: its timer from zero, its video from
        // its start.
        isPageActive.onEach(ResetVideoTimer(this, storyPagerViewModel)).launchIn(viewModelScope)

        isPageReady.onEach { isReady ->
            isLoaded = isReady
        }.launchIn(viewModelScope)

        // Eager sharing keeps this collector running from construction for the whole
        // viewModelScope. Only the side effect on isPlayingNow is used.
        playbackAllowed.onEach { allowed ->
            isPlayingNow = allowed
            // The page's timer runs while the page may play.
            progressTimer.isPaused = allowed
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    override val uiFlow: StateFlow<Boolean>
        get() = audioFocusFlow

    companion object
}
