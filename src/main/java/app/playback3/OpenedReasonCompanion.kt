package app.playback3

/** The companion of the OpenedReason enum; it holds nothing of its own. */
class OpenedReasonCompanion
