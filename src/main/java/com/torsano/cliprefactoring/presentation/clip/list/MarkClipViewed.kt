/*
 * Records a clip as viewed unless viewed status is turned off globally.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel
import com.torsano.Storyteller
import com.torsano.domain.entities.isClipViewedStatusDisabled

internal class MarkClipViewed(
    private val viewModel: BraneTraViewModel,
) : (String) -> Unit {

    override fun invoke(clipId: String) {
        // Mark viewed and track seen clip
        if (!Storyteller.isClipViewedStatusDisabled()) {
            viewModel.pendingClipIds.add(clipId)
            // After each addition, the whole pendingClipIds collection, which SeenClipIdsProvider
            // also copies, is passed to the release manager.
            viewModel.releaseManager.release(viewModel.pendingClipIds)
        }
    }
}
