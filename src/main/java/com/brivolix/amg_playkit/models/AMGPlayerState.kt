package com.brivolix.amg_playkit.models

/**
 * The state of the AMGPlayKit player.
 */
enum class AMGPlayerState {
    Idle,
    Buffering,
    Playing,
    Paused,
    Ended,
}
