/*
 * Builds the DisposableEffect body that ties one clip's entry in the shared controller cache to
 * how long its page stays composed.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.torsano.domain.clips.entities.Clip
import ui.state.ClipPlaybackController

// Drops the clip's cached controller once its page leaves composition.
internal class ClipCacheDisposableEffect(
    private val cache: MutableMap<String, ClipPlaybackController>,
    private val clip: Clip
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        object : DisposableEffectResult {
            // Removes by the captured clip's id; if the entry is already gone, nothing changes.
            override fun dispose() { cache.remove(clip.id) }
        }
}
