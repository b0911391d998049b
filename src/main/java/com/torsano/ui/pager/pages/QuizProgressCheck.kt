/*
 * Runs one quiz progress tick: it checks the current progress, submits a timeout answer near the
 * end, and stops the timer and opens the next page once progress reaches 1.
 */
package com.torsano.ui.pager.pages

import app.pager.QuizViewModel
import app.pager.flow.QuizPageViewModel
import com.torsano.domain.entities.OpenedReason
import storyteller.progress.StoryProgressTracker

internal class QuizProgressCheck(
    private val quizViewModel: QuizViewModel,
    private val progress: StoryProgressTracker,
    private val pageFragment: QuizPageViewModel,
    private val pageId: String
) : Function0<Unit> {
    override fun invoke() {
        // Progress is read again at each check rather than cached, so the final check sees any
        // change made by advance(800).
        if (!quizViewModel.pageEvents.a(progress.getProgress())) {
            throw IllegalStateException("Check failed. progressUpdateRequests for quiz pageId=$pageId")
        }

        // Near the end of the quiz timer
        if (progress.getProgress() in 0.95f..1f) {
            // Summary quizzes and pages that can already advance skip this step; for example,
            // progress 0.97 on a regular page that cannot advance submits the timeout answer.
            if (!pageFragment.isSummaryQuiz && !pageFragment.canAdvance()) {
                pageFragment.submitTimeoutAnswer()
                progress.advance(800)
            }
        }

        if (progress.getProgress() >= 1f) {
            // The timer is marked as not running and runningState is updated before navigation
            // starts.
            progress.isRunning = false
            progress.runningState.d(false)
            pageFragment.pageNavigator.openNext(OpenedReason.STORY_AUTO_PLAYBACK)
        }
    }

}
