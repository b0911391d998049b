package events

/**
 * Asks the clip list that listens on a [app.audio.ClipListParams] to reload its clips.
 */
object ClipListEvent
