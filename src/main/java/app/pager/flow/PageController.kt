/*
 * Runs a page's playback timer from the executor view model's state. A StoryProgressTracker on
 * viewModelScope passes its progress to trackAdProgress and executor.progressFlow, and calls
 * executor.onPageFinished on completion. Collectors started in init pause, resume or rewind that
 * timer, and report the page shown once canShowAd turns true. All of this runs in viewModelScope
 * and ends when the view model is cleared.
 */
package app.pager.flow

import androidx.lifecycle.viewModelScope
import app.ads2.StorytellerDataSource
import app.di5.Dependencies
import app.settings.SettingsRepository2
import app.pager.StoryPageViewModel
import app.pager.flow.StoryPageViewModel as PageViewModel
import customviews.StoryPlayer
import java.util.HashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import storyteller.progress.StoryProgressTracker

/**
 * Responsible for orchestrating page components and its UI flow
 */
class PageController(
    dataSource: StorytellerDataSource,
    executor: StoryPageViewModel,
    contentId: String,
    pageId: String,
    executorProvider: Dependencies,
    attributes: HashMap<String, Any?>,
    storytellerPlayer: StoryPlayer,
    settingsRepository: SettingsRepository2
) : PageViewModel(
    dataSource,
    executor,
    contentId,
    pageId,
    executorProvider,
    @Suppress("UNCHECKED_CAST") (attributes as HashMap<String, String>),
    storytellerPlayer,
    settingsRepository
) {
    companion object

    val isLoadingFlow = MutableStateFlow(false)
    val playbackTimer = StoryProgressTracker(viewModelScope).apply {
        // Duration is page.duration times 1000, so a duration of 15 gives 15000; elapsed time
        // starts at 0.
        durationTime = page.duration * 1000L
        elapsedTime = 0L
        // ProgressCallback's body: the ad quartiles and the story's progress bar follow the timer; at 1 it stops and the
        // story moves on.
        tickAction = { _, _ ->
            trackAdProgress(progress())
            executor.progressFlow.value = progress()
            if (progress() >= 1.0f) {
                isPaused = false
                executor.onPageFinished()
            }
        }
    }

    override val uiFlow: StateFlow<Boolean>
        get() = isLoadingFlow

    init {
        // combine emits only after all five flows have a value; the timer is paused exactly when
        // canShowAd and isLoadingFlow are true and executor's loading, player-visible and
        // page-count flags are all false.
        val pageIndicatorCombined = combine(
            executor.isLoadingFlow,
            canShowAd,
            isLoadingFlow,
            executor.isStoryPlayerVisible,
            executor.pageCountFlow,
        ) { flag1, flag2, flag3, flag4, flag5 -> flag2 && !flag1 && flag3 && !flag4 && !flag5 }

        canShowAd.onEach { if (it) { onPageShown(pageId); storytellerPlayer.release() } }.launchIn(viewModelScope)

        pageIndicatorCombined.onEach { playbackTimer.isPaused = it }.launchIn(viewModelScope)

        // This collector and the combined one both write isPaused, so the later emission wins;
        // elapsed time is kept only while the story player is visible, otherwise it restarts at 0.
        isPageActive
            .onEach { active ->
                if (active) {
                    playbackTimer.isPaused = false
                    if (!executor.isStoryPlayerVisible.value) playbackTimer.elapsedTime = 0L
                }
            }
            .launchIn(viewModelScope)
    }
}
