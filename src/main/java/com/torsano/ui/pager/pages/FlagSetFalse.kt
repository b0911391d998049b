package com.torsano.ui.pager.pages

import coil.request.e_2
import app.pager.flow.PageFragment
import app.pager.flow.QuizPageViewModel

class FlagSetFalse(private val fragment: PageFragment) : (e_2) -> Unit {
    /**
     * Ignores its argument and throws ClassCastException unless viewModel is a QuizPageViewModel.
     */
    override fun invoke(it: e_2) {
        (fragment.viewModel.value as QuizPageViewModel).isAnswering.value = false
    }
}
