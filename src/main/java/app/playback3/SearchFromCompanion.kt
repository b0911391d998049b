package app.playback3

/** The companion of the SearchFrom enum; it holds nothing of its own. */
class SearchFromCompanion
