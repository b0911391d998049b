package events

/** Posted on MainActivity.screenEvents when a tab screen comes back to the foreground. */
object ScreenResumedEvent
