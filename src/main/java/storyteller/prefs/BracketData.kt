package storyteller.prefs

/**
 * Keeps the SDK's settings between runs.
 */
interface BracketData
