package app.pager.flow

import androidx.lifecycle.viewModelScope
import app.ads2.StorytellerDataSource
import app.di5.Dependencies
import app.settings.SettingsRepository2
import app.story.StoryPageViewModel
import com.torsano.ui.pager.pages.ApplyMutedState
import com.torsano.ui.pager.pages.FiveFlagCombiner
import com.torsano.ui.pager.pages.ProgressCallback
import com.torsano.ui.pager.pages.ReportPlaybackEvent
import com.torsano.ui.pager.pages.ResetPlaybackPosition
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
    attributes,
    storytellerPlayer,
    settingsRepository
) {
    companion object

    /**
     * Starts false and is exposed read-only through uiFlow.
     */
    private val isLoadingFlow = MutableStateFlow(false)
    val playbackTimer = StoryProgressTracker(viewModelScope).apply {
        // page.duration is multiplied by 1000 to give the total, for example 15 becomes 15000.
        totalTime = page.duration * 1000L
        elapsedTime = 0L
        tickAction = ProgressCallback(this@PageController, this, executor)
    }

    override val uiFlow: StateFlow<Boolean>
        get() = isLoadingFlow

    init {
        // combine emits nothing until all five flows have produced a value. After that it emits on
        // any change.
        val pageIndicatorCombined = combine(
            executor.isLoading,
            canShowAd,
            isLoadingFlow,
            executor.playerVisible,
            executor.config,
            FiveFlagCombiner(null)
        )

        // All three collectors run in viewModelScope and stop when the view model is cleared.
        canShowAd.onEach(ReportPlaybackEvent(this, storytellerPlayer, null)).launchIn(viewModelScope)

        pageIndicatorCombined.onEach(
            ApplyMutedState(this, null)
        ).launchIn(viewModelScope)

        // Every isPageActive emission, true or false, reaches ResetPlaybackPosition.
        isPageActive
            .onEach(ResetPlaybackPosition(this, executor, null))
            .launchIn(viewModelScope)
    }
}
