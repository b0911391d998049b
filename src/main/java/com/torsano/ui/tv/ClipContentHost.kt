/*
 * Bundles an optional clip, which may be null, with its click callback, so PreloadThumbnails is
 * shown by invoking this object in composition.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composable
import app.clips4.PreloadThumbnails
import com.torsano.domain.clips.entities.Clip

class ClipContentHost(private val clip: Clip?, private val onClick: (Clip) -> Unit) {
    @Composable
    operator fun invoke() {
        PreloadThumbnails(clip, onClick)
    }
}
