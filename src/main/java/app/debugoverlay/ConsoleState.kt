/*
 * Holds the mutable snapshot of player status that the overlay draws. ConsoleListener writes
 * fields as events arrive, and PlayerConsoleDrawable reads them on each draw. Empty strings, empty
 * lists and zeros show until an event or the initial player read fills them.
 */
package app.debugoverlay

/**
 * The error lists are vals and only grow; the other fields are replaced whole.
 */
data class State(
    var instance: String = "",
    var isReleased: Boolean = false,
    var playWhenReady: Boolean = false,
    var playWhenReadyChangeReason: String = "",
    var playbackState: String = "",
    var playbackSuppressionReason: String = "",
    var repeatMode: String = "",
    var videoDecoder: String = "",
    var videoFormat: List<String> = listOf(),
    var audioDecoder: String = "",
    var audioFormat: List<String> = listOf(),
    val playerErrors: ArrayList<String> = arrayListOf(),
    val codecErrors: ArrayList<String> = arrayListOf(),
    var totalBytesLoaded: Long = 0L,
    var totalLoadTimeMs: Int = 0,
    var downloadBitrate: Long = 0L,
    var isLoading: Boolean = false,
    var isPlaying: Boolean = false,
    var droppedFrames: Int = 0
)
