/*
 * Reads the pull refresh state's current progress and passes it to onProgress once per invoke.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.material.pullrefresh.PullRefreshState

class PullProgressLambda(
    private val onProgress: (Float) -> Unit,
    private val pullState: PullRefreshState
) {

    suspend operator fun invoke() {
        onProgress(pullState.progress)
    }
}
