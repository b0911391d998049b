package com.torsano.ui.pager.pages

import coil.request.q_2
import app.pager.flow.PageFragment
import app.pager.flow.QuizPageViewModel

class FlagSetTrue(private val fragment: PageFragment) : (q_2) -> Unit {
    /**
     * Ignores its argument and throws ClassCastException unless viewModel holds a
     * QuizPageViewModel.
     */
    override fun invoke(it: q_2) {
        (fragment.viewModel.value as QuizPageViewModel).isAnswering.value = true
    }
}
