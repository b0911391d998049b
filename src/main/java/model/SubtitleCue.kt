package model

/** One cue of a WebVTT subtitle file: its optional id, its start and end times, and its text. */
data class SubtitleCue(
    val id: String?,
    val startTime: String,
    val endTime: String,
    val text: String,
)
