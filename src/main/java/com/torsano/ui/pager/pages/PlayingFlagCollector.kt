/*
 * Copies the flag into the quiz timer's paused state and pushes the same value to its ticker
 * channel.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.QuizPageViewModel

internal class PlayingFlagCollector(private val owner: QuizPageViewModel) {

    suspend operator fun invoke(flag: Boolean) {
        owner.timer.isPaused = flag
        owner.timer.tickerChannel.update(flag)
    }
}
