/*
 * Tells the fragment's playback tracker to dismiss with OpenedReason.TAP on each invocation.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.OpenedReason
import app.pager.StoryFragment
import app.pager.StoryViewModel

internal class TapDismissLambda(private val owner: StoryFragment) : () -> Unit {
    override fun invoke() {
        (owner.viewModel.value as StoryViewModel)
            .playbackTracker
            .dismiss(OpenedReason.TAP)
    }
}
