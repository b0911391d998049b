package app.stories

/**
 * Clips the user liked in this session, by clip id; false marks a like taken back.
 */
class ClipPreferences {
    val likedClips: MutableMap<String, Boolean> = mutableMapOf()
}
