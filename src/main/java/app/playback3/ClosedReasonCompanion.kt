package app.playback3

/** The companion of the ClosedReason enum; it holds nothing of its own. */
class ClosedReasonCompanion
