package com.torsano.ui.customviews

/** Where the story player's playback stands; the player publishes it as it changes. */
enum class PlayerState { IDLE, Started, Paused, Ended }

typealias PlaybackState = PlayerState
