/*
 * Runs one quiz page of a story. It looks up the question and answers in the shared quiz state and
 * drives a timer that feeds the story's progress bar. Flows from this model and from the shared
 * pager model decide when that timer is paused. Near the end of the timer, an unanswered question
 * times out, and at the end the story moves to the next page. Clicked and timed-out answers are
 * both stored through storiesState.answerQuizQuestion.
 */
package app.pager.flow

import androidx.lifecycle.viewModelScope
import app.ads2.QuizData
import app.ads2.QuizQuestion
import app.ads2.StorytellerDataSource
import app.di5.Dependencies
import app.pager.StoryPageViewModel as PagerViewModel
import app.settings.SettingsRepository2
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.entities.quiz.QuizAnswer
import customviews.StoryPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import storyteller.progress.StoryProgressTracker
import com.torsano.domain.entities.OpenedReason

class QuizPageViewModel(
    val playbackMode: String,
    dataSource: StorytellerDataSource,
    pageViewModel: PagerViewModel,
    storyId: String,
    pageId: String,
    dependencies: Dependencies,
    extras: HashMap<String, Any?>,
    storytellerPlayer: StoryPlayer,
    settingsRepository: SettingsRepository2
) : StoryPageViewModel(dataSource, pageViewModel, storyId, pageId, dependencies, @Suppress("UNCHECKED_CAST") (extras as HashMap<String, String>), storytellerPlayer, settingsRepository), app.ads2.QuizViewer {

    /**
     * Bound to viewModelScope; the init block sets its duration and pause state and its
     * tickAction.
     */
    val timer = StoryProgressTracker(viewModelScope)

    /**
     * Also returned by createUiFlow as the page's UI flow.
     */
    val _isAnswering = MutableStateFlow(false)
    val isAnswering: MutableStateFlow<Boolean> get() = _isAnswering

    val quiz: Quiz = page.engagementData.quiz
    override val isSummaryQuiz: Boolean = quiz.isSummary

    /**
     * Read under a lock on storiesState. A missing quiz id or entry gives QuizData.EMPTY, and a
     * missing question id then leaves questionData, answers and the answer flows null.
     */
    val quizData: QuizData = synchronized(storiesState) { storiesState.quizData }.let { allQuizData ->
        quiz.quizId?.let { allQuizData[it] }
    } ?: QuizData.EMPTY
    val questionData: QuizQuestion? = quiz.questionId?.let { quizData.questions[it] }
    val answers: List<QuizAnswer>? = questionData?.answers
    /**
     * Depends on the question text, not on whether questionData was found.
     */
    val hasQuestion: Boolean = quiz.question.isNotEmpty()
    val questionCount: Int = quizData.questions.size

    val selectedAnswerId = questionData?.answered
    val answerSubmitted = questionData?.timeOut
    /**
     * timedOut holds the quiz's onAnswerProvided flow; the init block adds 2 s to the timer on
     * each emission while the timer is paused.
     */
    val timedOut = quizData.onAnswerProvided

    init {
        // True only while answering and canShowAd are both true.
        val isPlaying = combine(_isAnswering, canShowAd) { answering, shown -> answering && shown }
        val isSticky = isPlaying.stateIn(viewModelScope, SharingStarted.Eagerly, false)
        val flowA = pageViewModel.isLoadingFlow
        val display = pageViewModel.isStoryPlayerVisible
        val q = pageViewModel.pageCountFlow
        // True only when isSticky is true and the loading, player-visible and page-count flows are
        // all false; the value is written to timer.isPaused.
        val adConfigFlow = combine(isSticky, flowA, display, q) { a, b, c, d -> a && !b && !c && !d }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        adConfigFlow.onEach { timer.isPaused = it }.launchIn(viewModelScope)
        // Releases the player each time isSticky turns true.
        isSticky.onEach { if (it) storytellerPlayer.release() }.launchIn(viewModelScope)
        isPageActive.onEach { active ->
            if (active) {
                // The timer starts over unless the player is covered by a share or a sheet.
                if (!pageViewModel.isStoryPlayerVisible.value) {
                    // page.duration is in seconds; 15 becomes 15000 ms.
                    timer.durationTime = page.duration.toLong() * 1000L
                    timer.elapsedTime = 0L
                }
                timer.isPaused = false
            }
        }.launchIn(viewModelScope)
        // onPageShown runs each time canShowAd turns true, not only the first time.
        canShowAd.onEach { if (it) onPageShown(pageId) }.launchIn(viewModelScope)
        // An answer moves the timer on by 2 s while it runs.
        timedOut.onEach { if (timer.isPaused) timer.elapsedTime += 2000L }.launchIn(viewModelScope)

        // The timer is set up once here as well, so it runs from the start even before the page is
        // marked active.
        val duration = page.duration * 1000L
        timer.elapsedTime = 0L
        timer.isPaused = false
        timer.durationTime = duration
        timer.tickAction = { _, _ ->
            // The story's progress bar follows the quiz timer.
            pageViewModel.progressFlow.value = timer.progress()
            // Near the end an unanswered question (not of a summary quiz) times out.
            if (timer.progress() in 0.95f..1f && !isSummaryQuiz && !canAdvance()) {
                submitTimeoutAnswer()
                timer.elapsedTime += 800L
            }
            if (timer.progress() >= 1f) {
                // The timer is unpaused before the story moves to the next page with the
                // auto-playback reason.
                timer.isPaused = false
                pageViewModel.storyRepository.moveToNextPage(OpenedReason.STORY_AUTO_PLAYBACK)
            }
        }
    }

    /**
     * Throws IllegalStateException if the quiz id, the question id or the stored question is
     * missing; checkNotNull throws if every answer is correct.
     */
    fun timeoutQuestion() {
        val quizId = quiz.quizId
            ?: throw IllegalStateException("timeoutQuestion quiz.quizId is null")
        val qId = quiz.questionId
            ?: throw IllegalStateException("timeoutQuestion quiz.questionId is null")
        // Reads the current storiesState rather than the quizData captured when this model was
        // built.
        val question = storiesState.quizData[quizId]?.questions?.get(qId)
            ?: throw IllegalStateException("timeoutQuestion quizData[quizId].questions.get(questionId) is null")
        question.timeOut.value = true
        // A timed-out question is recorded with the first incorrect answer.
        val selected = checkNotNull(question.answers.firstOrNull { !it.isCorrect })
        @Suppress("UNCHECKED_CAST")
        storiesState.answerQuizQuestion(story, page, quiz, selected.id, playbackMode, storytellerState, extras as HashMap<String, Any>)
    }

    override fun createUiFlow(): StateFlow<Boolean> = _isAnswering

    /** The user picked an answer: it is stored (and reported) like a timed-out one. */
    fun onAnswerClicked(answer: QuizAnswer) {
        @Suppress("UNCHECKED_CAST")
        storiesState.answerQuizQuestion(story, page, quiz, answer.id, playbackMode, storytellerState, extras as HashMap<String, Any>)
    }

    /**
     * True once an answer id is set or the question timed out; false when there is no question
     * data, because both flows are then null.
     */
    fun canAdvance(): Boolean = selectedAnswerId?.value != null || answerSubmitted?.value?.let { it } == true

    override val canAdvance: Boolean
        get() = canAdvance()

    /** StoryNavigator ends an unanswered summary quiz's question when the page is left. */
    override fun submitTimeoutAnswer() = timeoutQuestion()

    companion object
}
