/*
 * Image-load error callback that casts the fragment's view model to QuizPageViewModel and sets
 * isAnswering to false.
 */
package com.torsano.ui.pager.pages

import coil.request.ErrorResult
import app.pager.flow.PageFragment
import app.pager.flow.QuizPageViewModel

class FlagSetFalse(private val fragment: PageFragment) : (ErrorResult?) -> Unit {
    override fun invoke(result: ErrorResult?) {
        (fragment.viewModel as QuizPageViewModel).isAnswering.value = false
    }
}
