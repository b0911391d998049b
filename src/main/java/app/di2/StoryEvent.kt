package app.di2

/**
 * An event of a story list's data: loading started, or a fetch completed.
 */
interface StoryEvent

/** A fetch of the stories has started. */
object LoadingEvent : StoryEvent
