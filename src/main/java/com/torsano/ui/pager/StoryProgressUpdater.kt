/*
 * Pushes a progress value to the fragment's progress bar and is skipped when the binding or the
 * bar is null.
 */
package com.torsano.ui.pager

import app.pager.StoryFragment

class StoryProgressUpdater(private val viewModel: StoryFragment) {
    suspend operator fun invoke(progress: Float) {
        viewModel.binding?.progressBar?.setProgress(progress)
    }
}
