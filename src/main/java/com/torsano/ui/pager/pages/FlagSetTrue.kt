/*
 * Image-load success callback that casts the fragment's view model to QuizPageViewModel and sets
 * isAnswering to true.
 */
package com.torsano.ui.pager.pages

import coil.request.SuccessResult
import app.pager.flow.PageFragment
import app.pager.flow.QuizPageViewModel

class FlagSetTrue(private val fragment: PageFragment) : (SuccessResult?) -> Unit {
    override fun invoke(result: SuccessResult?) {
        (fragment.viewModel as QuizPageViewModel).isAnswering.value = true
    }
}
