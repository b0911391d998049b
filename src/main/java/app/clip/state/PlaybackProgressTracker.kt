package app.clip.state

/**
 * The current clip's playback progress in milliseconds: its position, its duration and the time it
 * has played; the clip view model zeroes it for each clip.
 */
internal class PlaybackProgressTracker {
    var position: Long = 0L
    var duration: Long = 0L
    var elapsed: Long = 0L
}
