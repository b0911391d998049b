/*
 * Replaces only the isMuted flag in the screen state, leaving every other field as it was.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel
import kotlinx.coroutines.flow.update

class LoadingFlagUpdater(private val viewModel: BraneTraViewModel) {
    fun update(isMuted: Boolean) {
        viewModel.uiStateFlow.update {
            it.copy(
                isMuted = isMuted,
            )
        }
    }

}
