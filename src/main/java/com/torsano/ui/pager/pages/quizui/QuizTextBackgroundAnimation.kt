/*
 * Wraps one call asking a QuizViewBinder to animate an answer item's textBackground view, passing
 * the stored duration unchanged.
 */
package com.torsano.ui.pager.pages.quizui

import databinding.AnswerItemBinding
import app.ui.quiz.QuizViewBinder

class QuizTextBackgroundAnimation(
    private val animator: QuizViewBinder,
    private val binding: AnswerItemBinding,
    private val duration: Int
) {
    suspend fun run() {
        animator.animateBackground(binding.textBackground, duration)
    }
}
