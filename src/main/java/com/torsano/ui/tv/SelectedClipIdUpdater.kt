package com.torsano.ui.tv

import app.clips4.ClipViewModel
import app.clips.ClipsCache
import com.torsano.domain.clips.entities.Clip

// Sets the pending clip id and adds it to the clips cache.
class SelectedClipIdUpdater(private val viewModel: ClipViewModel) : (Clip) -> Unit {
    override fun invoke(clip: Clip) {
        val id = clip.id
        // The cast throws ClassCastException if the preloader target is not a ClipsCache.
        viewModel.pendingClipId = id
        (viewModel.preloader.target as ClipsCache).listeners.add(id)
    }
}
