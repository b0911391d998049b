package com.torsano.cliprefactoring.presentation.clip.components

/**
 * Size phase of the clip progress bar; the ordinal picks its target radius and alpha.
 */
enum class PlaybackPhase {
    MINIMIZED,
    IN_BETWEEN,
    SCRUBBING,
}
