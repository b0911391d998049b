package com.torsano.ui.pager

import app.pager.StoryViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Exposes the view model's tap events as a read-only flow.
 */
internal class PageFlowProvider(
    private val viewModel: StoryViewModel,
) : () -> Flow<Boolean> {
    /**
     * A read-only view, so callers cannot emit into tapEvents through it.
     */
    override fun invoke(): Flow<Boolean> = viewModel.tapEvents.asSharedFlow()
}
