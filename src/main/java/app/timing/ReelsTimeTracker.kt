package app.timing

import app.user.ReelsStateStore

/** Holds the store in which the reels screen keeps when it was last left. */
class ReelsTimeTracker(val state: ReelsStateStore)
