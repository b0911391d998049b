package storyteller.prefs

/**
 * Where the user's read status (pages, answers, viewed clips) is kept.
 */
interface ReadStatusService
