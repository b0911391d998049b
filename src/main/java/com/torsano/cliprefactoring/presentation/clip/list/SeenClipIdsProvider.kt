package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel

/**
 * Provides the list of seen clip ids
 */
internal class SeenClipIdsProvider(
    private val viewModel: BraneTraViewModel,
) : () -> List<String> {
    /**
     * toList returns a copy, so later additions are not seen by callers.
     */
    override fun invoke(): List<String> = viewModel.pendingClipIds.toList()
}
