/*
 * Handles a clip pick by storing it in the shared selected-clip state before calling onSelect and
 * then onPlay, so both callbacks can already read the new selection.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.MutableState
import com.torsano.domain.clips.entities.Clip

class ClipSelectionHandler(
    private val onSelect: (Clip) -> Unit,
    private val onPlay: (Clip) -> Unit,
    private val selectedClip: MutableState<Clip?>,
) : (Clip) -> Unit {
    override fun invoke(clip: Clip) {
        selectedClip.value = clip
        onSelect(clip)
        onPlay(clip)
    }
}
