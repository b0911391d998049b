/*
 * Moves a running quiz timer forward by 2000 ms and leaves a stopped timer untouched.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.QuizPageViewModel

internal fun QuizPageViewModel.delayedProgressUpdate() {
    if (this.timer.isRunning) {
        this.timer.advance(2000L)
    }
}
