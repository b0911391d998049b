/*
 * On a true flag, resumes the quiz page timer and pushes false to its ticker channel; a false flag
 * changes nothing.
 */
package com.torsano.ui.pager.pages

import app.pager.StoryPageViewModel
import app.pager.flow.QuizPageViewModel

internal class PlaybackStartHandler(
    private val stateHolder: StoryPageViewModel,
    private val owner: QuizPageViewModel
) {
    suspend operator fun invoke(flag: Boolean) {
        if (flag) {
            // While the story player is hidden, the timer restarts at zero with duration set to
            // the page duration times 1000, e.g. 15 gives 15000.
            if (!stateHolder.isStoryPlayerVisible.value) {
                owner.timer.durationTime = (owner.page.duration.toLong()) * 1000L
                owner.timer.elapsedTime = 0L
            }
            owner.timer.isPaused = false
            owner.timer.tickerChannel.update(false)
        }
    }
}
