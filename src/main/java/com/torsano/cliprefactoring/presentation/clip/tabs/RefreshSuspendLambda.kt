/*
 * A suspending callback that ignores the clip list it receives and launches refreshFeed in the
 * view model scope, without waiting for it to finish.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.clip.viewmodel2.ClipViewModel

internal class RefreshSuspendLambda(
    private val viewModel: ClipViewModel,
) : suspend (List<clip2.ClipModel>) -> Unit {
    override suspend fun invoke(list: List<clip2.ClipModel>) {
        viewModel.viewModelScope.launch { refreshFeed(viewModel) }
    }
}
