package customviews

/** A play or pause request of a story's video page (HandleVisibilityChange). */
object PlaybackSource : PlayerContinuation
