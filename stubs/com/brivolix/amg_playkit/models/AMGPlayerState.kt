// Stand-in for the AMG PlayKit video player SDK (no registry serves it): the player states AMGPlayKit reports.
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
