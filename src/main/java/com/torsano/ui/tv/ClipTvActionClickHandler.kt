/*
 * Zero-argument callback that calls onClick with the clip bound at construction.
 */
package com.torsano.ui.tv

import com.torsano.domain.clips.entities.Clip

class ClipTvActionClickHandler(
    private val onClick: (Clip) -> Unit,
    private val clip: Clip,
) : () -> Unit {
    override fun invoke() {
        onClick(clip)
    }
}
