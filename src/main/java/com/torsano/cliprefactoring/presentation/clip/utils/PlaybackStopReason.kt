package com.torsano.cliprefactoring.presentation.clip.utils

/**
 * Why clip playback was stopped; NONE lets it play again.
 */
enum class PlaybackStopReason {
    NONE,
    USER_INTERACTION,
    HEADPHONES_UNPLUGGED,
}
