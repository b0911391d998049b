package clip2

import feed.ClipFeedType

/**
 * The feed types that a [ClipKey] is built with by default.
 */
object BraneTraTypes {
    val COLLECTION: ClipFeedType = CollectionClipState()
}
