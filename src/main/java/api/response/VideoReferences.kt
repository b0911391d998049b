package api.response

/**
 * A CMS reference of a video: to a playlist, a fixture, a competition or another video, each by
 * id. Unknown reference types are UnsupportedReference.
 */
sealed class VideoReferences

data class PlaylistReference(val id: Long) : VideoReferences()

data class FixtureReference(val id: Long) : VideoReferences()

data class CompetitionReference(val id: Long) : VideoReferences()

data class VideoItemReference(val id: Long) : VideoReferences()

object UnsupportedReference : VideoReferences()
