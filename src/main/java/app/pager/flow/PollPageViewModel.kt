package app.pager.flow

import androidx.lifecycle.viewModelScope
import app.ads2.StorytellerDataSource
import app.di5.Dependencies
import app.settings.SettingsRepository2
import app.pager.StoryPageViewModel
import app.pager.flow.StoryPageViewModel as PageViewModel
import com.torsano.domain.entities.polls.PollAnswer
import com.torsano.domain.entities.polls.PollData
import customviews.StoryPlayer
import di.DependencyGraph
import java.util.HashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import storyteller.progress.StoryProgressTracker

/**
 * A poll page's view model (StoryEngagementFragment, PollResultsView): the poll, the user's vote and the page timer,
 * which runs as the image page's (PageController) once the background is loaded.
 */
class PollPageViewModel(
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
    /** True once the background image loaded (or failed: the poll shows without it). */
    val loadingFlow = MutableStateFlow(false)

    val poll: PollData = page.engagementData.poll
    val pollAnswers: List<PollAnswer> = poll.answers.sortedBy { it.sortOrder }

    /** The answer id voted on this page: the data source's pollVotes entry (filled from the stored votes). */
    @Suppress("UNCHECKED_CAST")
    val currentPageState: MutableStateFlow<String?> =
        (storiesState.pollVotes[pageId]?.answerId as MutableStateFlow<String?>?) ?: MutableStateFlow(poll.selectedAnswerId)

    /** The index of the voted answer in pollAnswers, null before a vote. */
    val titleFlow = MutableStateFlow(pollAnswers.indexOfFirst { it.id == currentPageState.value }.takeIf { it >= 0 })

    val isCurrentPage: Boolean
        get() = storyPagerViewModel.storyStateHolder.activePage.value.id == pageId

    val progressTimer = StoryProgressTracker(viewModelScope).apply {
        durationTime = page.duration * 1000L
        elapsedTime = 0L
        tickAction = { _, _ ->
            executor.progressFlow.value = progress()
            if (progress() >= 1.0f) {
                isPaused = false
                executor.onPageFinished()
            }
        }
    }

    override val uiFlow: StateFlow<Boolean>
        get() = loadingFlow

    init {
        // As PageController: the timer runs while the page is shown, loaded, and not held or covered.
        combine(
            executor.isLoadingFlow,
            canShowAd,
            loadingFlow,
            executor.isStoryPlayerVisible,
            executor.pageCountFlow,
        ) { held, shown, loaded, covered, sheet -> shown && !held && loaded && !covered && !sheet }
            .onEach { progressTimer.isPaused = it }.launchIn(viewModelScope)
        canShowAd.onEach { if (it) { onPageShown(pageId); storytellerPlayer.release() } }.launchIn(viewModelScope)
        isPageActive.onEach { active ->
            if (active) {
                progressTimer.isPaused = false
                if (!executor.isStoryPlayerVisible.value) progressTimer.elapsedTime = 0L
            }
        }.launchIn(viewModelScope)
    }

    fun onBackgroundLoaded() {
        loadingFlow.value = true
    }

    fun onBackgroundFailed() {
        loadingFlow.value = true
    }

    /**
     * A vote (AnswerClickListener kind 1's body): only the first answer is kept for the page; it is stored with the
     * user's poll votes and reported as VOTED_POLL. False when the page already had a vote.
     */
    fun onAnswerClicked(answer: PollAnswer): Boolean {
        if (!currentPageState.compareAndSet(null, answer.id)) return false
        titleFlow.value = pollAnswers.indexOf(answer)
        DependencyGraph.getInstance().userStatusService.get().addAnswer(answer.id)
        viewStateLazy.value.trackPollVoted(story, page, answer.id)
        return true
    }

    companion object
}
