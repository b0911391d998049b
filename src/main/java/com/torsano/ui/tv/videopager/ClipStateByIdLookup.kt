/*
 * Resolves a clip to its playback controller by looking up the clip's id in the given map.
 */
package com.torsano.ui.tv.videopager

import com.torsano.domain.clips.entities.Clip
import kotlin.jvm.internal.Lambda
import ui.state.ClipPlaybackController

class ClipStateByIdLookup(
    private val clipStates: Map<String, ClipPlaybackController?>
) : Lambda<ClipPlaybackController?>(1), (Clip) -> ClipPlaybackController? {

    public override fun invoke(clip: Clip): ClipPlaybackController? {
        // Returns null both when the id is absent and when it maps to a null controller.
        return clipStates[clip.id]
    }
}
