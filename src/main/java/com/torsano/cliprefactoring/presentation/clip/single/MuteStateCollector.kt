/*
 * Applies a mute change to the view model's UI state, then notifies the clip's native ad player,
 * if any.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import kotlinx.coroutines.flow.update

internal class MuteStateCollector(private val viewModel: ClipViewModel) {
    suspend fun emit(muted: Boolean) {
        viewModel._uiState.update { it.copy(isMuted = muted) }
        // Each link in this chain is null-safe, so clips without ad metadata skip the
        // notification.
        viewModel.clip.standardAdMetaData?.nativeAd?.onPlayerAction?.invoke(
            StorytellerPlayerAction.MuteStateChanged(muted),
        )
    }
}
