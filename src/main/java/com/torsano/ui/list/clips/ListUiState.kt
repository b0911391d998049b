package com.torsano.ui.list.clips

import clipdata.ClipsState
import com.torsano.model.ClipItem

// Marks every clip whose id is in the read set as read.
private fun ClipState.listUiState(readClipIds: Set<String>): ClipState {
    // Other states pass through unchanged.
    if (this is EmailSubmitAction) {
        val currentState = this.clipsState
        val newClips = currentState.clips.map { clip: ClipItem ->
            if (readClipIds.contains(clip.id)) {
                clip.copy(read = true)
            } else {
                // Clips outside the set keep their current flag, so a read clip is never unmarked.
                clip
            }
        }
        return EmailSubmitAction(ClipsState.withClips(this.clipsState, newClips))
    }
    return this
}
