package app.clips.repo

/**
 * The clips' preference store that the clips repository is handed; nothing reads it in this version.
 */
class ClipsPrefsDataSource
