package com.torsano.ui.pager.pages

import app.pager.flow.PageFragment

class EngagementViewProvider(
    private val fragment: PageFragment
) {
    fun invoke(): Any {
        // Reads the current content on every call, and nothing is cached.
        val viewModel = fragment.sharedViewModel.value
        return viewModel.state.content
    }
}
