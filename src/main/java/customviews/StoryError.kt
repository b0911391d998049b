package customviews

/** A playback failure of the story player, published on its ownerChanges flow. */
sealed class StoryError {
    /** The video has no content (source errors 2000-2001). */
    object EmptyStories : StoryError()

    /** The network is unreachable (source error 2004). */
    object NoConnection : StoryError()

    class GenericError(val message: String?) : StoryError() {
        companion object {
            val DEFAULT = GenericError(null)
        }
    }
}
