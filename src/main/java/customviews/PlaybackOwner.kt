package customviews

/** Whoever holds the shared story player at the moment (a screen, a page or a view owner). */
typealias PlaybackOwner = Any
