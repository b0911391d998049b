/*
 * Holds a binder, an answer item binding and a duration, and on run asks the binder to animate
 * textBackground.
 */
package com.torsano.ui.pager.pages.quizui

import databinding.AnswerItemBinding
import app.ui.quiz.QuizViewBinder

class QuizTextBackgroundRunner(
    private val animator: QuizViewBinder,
    private val binding: AnswerItemBinding,
    private val duration: Int
) {
    suspend fun run() {
        animator.animateBackground(binding.textBackground, duration)
    }
}
