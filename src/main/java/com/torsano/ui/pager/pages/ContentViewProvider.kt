/*
 * Returns the content from the state of the playcard fragment's shared view model.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.PlaycardFragment

class ContentViewProvider(
    private val fragment: PlaycardFragment
) {
    fun invoke(): Any {
        val viewModel = fragment.sharedViewModel.value
        return viewModel.state.content
    }
}
